/*
 * Read-only report record: getters only, filled by deserialization, and Serializable, which works
 * because every field is a String.
 */
package com.pelmenia.app.model.healthdoc;

import java.io.Serializable;

/**
 * A health document: one examination report.
 * imageUrls holds the report images as one comma-separated string.
 */
public class HealthDoc implements Serializable {

	private String organizationName;
	private String productName;
	private String examinationDate;
	private String reportFormat;
	/**
	 * String.split(",") turns "a,b" into two entries but turns an empty string into one empty
	 * entry, so check for empty before splitting.
	 */
	private String imageUrls;

	public String getOrganizationName() {
		return organizationName;
	}

	public String getProductName() {
		return productName;
	}

	public String getExaminationDate() {
		return examinationDate;
	}

	public String getReportFormat() {
		return reportFormat;
	}

	public String getImageUrls() {
		return imageUrls;
	}

	@Override
	public String toString() {
		// Every field is printed in quotes, so a null field shows as 'null'.
		return "HealthDoc{" +
				"organizationName='" + organizationName + '\'' +
				", productName='" + productName + '\'' +
				", examinationDate='" + examinationDate + '\'' +
				", reportFormat='" + reportFormat + '\'' +
				", imageUrls='" + imageUrls + '\'' +
				'}';
	}
}
