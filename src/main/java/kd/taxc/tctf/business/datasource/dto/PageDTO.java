/*
 * Carries one article row from a list reply: its id and title, summary, author and source,
 * category, document number and issuing agency, dates, and status values, all but id kept as
 * strings.
 */
package kd.taxc.tctf.business.datasource.dto;

import lombok.Data;

@Data
public class PageDTO {
    private Long id;
    private String title;
    private String summary;
    private String author;
    private String source;
    private String categoryId;
    private String categoryName;
    private String documentNumber;
    private String documentIssuingAgency;
    private String publicationTime;
    private String periodStartDate;
    private String periodEndDate;
    private String effective;
    private String collected;
}
