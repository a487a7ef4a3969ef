/*
 * Runs the getListPage action against a local article server and checks the count and listPage
 * strings it returns for JSON params, for free text and for a null input map.
 */
package kd.taxc.tctf.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import yzf.ArticleServer;

public class QxyLegislationQueryListPageGptServiceImplTest {

    @BeforeClass
    public static void startService() throws Exception {
        // Port 0 lets the system choose a free port, and the bound port is read back from the
        // server; the property is set once before any test because the yzf client reads it on each
        // call.
        System.setProperty("yzf.url", "http://localhost:" + ArticleServer.start(0, "stubs/yzf/articles.json").getAddress().getPort());
    }

    private static Map<String, String> invoke(String params) {
        // Copies the params into a HashMap, so the action gets a mutable map, unlike the one
        // Map.of returns.
        return new QxyLegislationQueryListPageGptServiceImpl().invokeAction("getListPage", new HashMap<>(Map.of("params", params)));
    }

    @Test
    public void listsMatchingArticlesWithTheirContent() {
        // The params arrive inside a json code fence with a newline after the opening marker.
        Map<String, String> output = invoke("```json\n{\"category\": \"VAT\", \"name\": \"e-invoice json format\", \"type\": \"addedTime\", \"pageSize\": 10}```");
        assertEquals("1", output.get("count"));
        assertEquals("[{\"categoryName\":\"VAT\",\"content\":\"Issue json files.\",\"id\":2,\"title\":\"VAT e-invoice json format\"}]", output.get("listPage"));
    }

    @Test
    public void paramsThatAreNotJsonRunTheDefaultQuery() {
        assertEquals("3", invoke("list the notices").get("count"));
    }

    @Test
    public void nullInputGivesNull() {
        // A null input map yields a null result, not an empty map.
        assertNull(new QxyLegislationQueryListPageGptServiceImpl().invokeAction("getListPage", null));
    }
}
