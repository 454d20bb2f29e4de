/*
 * Annual, season and monthly objectives sent as a model; null ones are skipped.
 */
package com.pelvolio.app;

public class ObjectiveInfo {
	public String AnnualObjective;
	public String SeasonObjective;
	public String MonthlyObjective;
}
