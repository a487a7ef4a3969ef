/*
 * Holds the filter and paging body posted to the article list endpoint.
 */
package kd.taxc.tctf.business.datasource.req;

import lombok.Data;

@Data
public class ListpageReq {
    private String category;
    private String name;
    private String type;
    private Integer pageSize;
}
