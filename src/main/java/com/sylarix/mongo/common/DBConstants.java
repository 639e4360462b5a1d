/*
 * Holds the database and collection names shared by the client classes, the setup script and the
 * connection code, grouped by business area. Reads and writes go to the collections named here, so
 * renaming a value moves where that data is stored.
 */
package com.sylarix.mongo.common;

public class DBConstants {
	
	//Collection:report
	public static final String R_TaskResultSub = "task_resultsub"; 
	/**
	 * These two follow the GridFS naming of bucket.files and bucket.chunks for a bucket named
	 * report.
	 */
	public static final String R_Report_files  = "report.files";
	public static final String R_Report_chunks ="report.chunks";
	
	//Collection:policy
	public static final String P_CIINSUREDEMANDLOG = "ciinsuredemandlog";
	public static final String P_CIINSUREDEMAND    = "ciinsuredemand";
	public static final String P_CIENDORDEMAND     = "ciendordemand";
	public static final String P_CIINSUREVALID     = "ciinsurevalid";
	public static final String P_CIENDORVALID      = "ciendorvalid";
	
	//Collection:claim
	public static final String C_PRPITLOGCONTENT 	    = "prpitlogcontent";
	public static final String C_PRPITLOGHIS     		= "prpitloghis";
	public static final String C_PRPLBATCHREGISTLOG 	= "prplbatchregistlog";
	public static final String C_PRPLWSDISPATCHMAINEX 	= "prplwsdispatchmainex";
	
	//Collection:sales
	public static final String S_PRPSRULELOG = "prpsrulelog";
	
	//DataBaseName:report,core
	public static final String DB_REPORT = "report";
	/**
	 * ServiceLocator.getDB compares its argument with the literal "core" and treats every other
	 * name as the report database.
	 */
	public static final String DB_CORE   = "core";

	public static final String R_PREFIX = "report";
	public static final String S_PREFIX = "sales";
	public static final String P_PREFIX = "policy";
	public static final String C_PREFIX = "claim";
}
