/*
 * Wraps a list reply, whose list field carries the article rows.
 */
package kd.taxc.tctf.business.datasource.dto;

import java.util.List;

import lombok.Data;

@Data
public class ListSearchResultDTO {
    private List<PageDTO> list;
}
