/*
 * Extends an article row with its body text, so both serialize together as one object.
 */
package kd.taxc.tctf.business.datasource.dto;

import lombok.Data;

@Data
public class PageForGptDTO extends PageDTO {
    private String content;
}
