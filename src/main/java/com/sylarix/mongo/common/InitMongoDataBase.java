/*
 * Creates and drops the Mongo collections each business area needs. Each method wraps, in Jongo,
 * the database that ServiceLocator returns for the literal names "report" or "core". Policy and
 * claim collections share the core database, while report collections live in the report database.
 * The methods share no state, and each depends on ServiceLocator reaching the database.
 */
package com.sylarix.mongo.common;

import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

import org.jongo.Jongo;

/**
 * Mongodb的建库脚本
 *
 */
public class InitMongoDataBase {

	/**
	 * 报表类:1个DB，3个Collection
	 * @throws Exception
	 */
	public static void initReportCollection() throws Exception{
	 	// getInstance returns the singleton built at class load. If its connection failed then,
	 	// getDB retries it, and any failure is thrown out of this method.
	 	Jongo jongo = new Jongo(ServiceLocator.getInstance().getDB("report"));
	 	// An empty options object sets no size cap or other creation option.
	 	DBObject options = new BasicDBObject();
	 	
	 	jongo.getDatabase().createCollection(DBConstants.R_Report_files, options);
	 	jongo.getDatabase().createCollection(DBConstants.R_Report_chunks, options);
	 	jongo.getDatabase().createCollection(DBConstants.R_TaskResultSub, options);

	}

	/**
	 * 删除报表类的3个Collection
	 *
	 * @throws Exception
	 */
	public static void dropReportCollection() throws Exception{
		Jongo jongo = new Jongo(ServiceLocator.getInstance().getDB("report"));

		// Drops the three collections that initReportCollection creates, removing all their
		// documents.
		jongo.getDatabase().getCollection(DBConstants.R_TaskResultSub).drop();
		jongo.getDatabase().getCollection(DBConstants.R_Report_chunks).drop();
		jongo.getDatabase().getCollection(DBConstants.R_Report_files).drop();
	}

	/**
	 * 保险类:1个DB，4个Collection
	 * @throws Exception
	 */
	public static void initPolicyCollection() throws Exception{
		Jongo jongo = new Jongo(ServiceLocator.getInstance().getDB("core"));
		DBObject options = new BasicDBObject();
		
		jongo.getDatabase().createCollection(DBConstants.P_CIENDORDEMAND, options);
		jongo.getDatabase().createCollection(DBConstants.P_CIENDORVALID, options);
		jongo.getDatabase().createCollection(DBConstants.P_CIINSUREDEMANDLOG, options);
		jongo.getDatabase().createCollection(DBConstants.P_CIINSUREVALID, options);

	}
	
	/**
	 * 理赔类:1个DB,2个Collection
	 * @throws Exception
	 */
	public static void initClaimCollection() throws Exception{
		Jongo jongo = new Jongo(ServiceLocator.getInstance().getDB("core"));
		DBObject options = new BasicDBObject();
		
		jongo.getDatabase().createCollection(DBConstants.C_PRPITLOGCONTENT, options);
		jongo.getDatabase().createCollection(DBConstants.C_PRPITLOGHIS, options);

	}

}
