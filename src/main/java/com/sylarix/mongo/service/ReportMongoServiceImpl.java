/*
 * Report-side Mongo service; unlike the other areas, it reads the "report" database and uses the
 * "report" GridFS prefix.
 */
package com.sylarix.mongo.service;

import com.mongodb.DB;
import com.sylarix.mongo.common.ServiceLocator;

public class ReportMongoServiceImpl extends MongoServiceImpl {

    @Override
    public DB getDb() throws Exception {
        return ServiceLocator.getInstance().getDB("report");
    }

    @Override
    public String getPrefix() {
        return "report";
    }
}
