/*
 * Holds the body text of one article, parsed from a detail reply.
 */
package kd.taxc.tctf.business.datasource.dto;

import lombok.Data;

@Data
public class DetailDTO {
    private String content;
}
