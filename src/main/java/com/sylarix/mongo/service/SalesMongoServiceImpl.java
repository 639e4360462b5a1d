/*
 * Sales-side Mongo service: shares the "core" database with other areas, but its GridFS files sit
 * under the "sales" prefix.
 */
package com.sylarix.mongo.service;

import com.mongodb.DB;
import com.sylarix.mongo.common.ServiceLocator;

public class SalesMongoServiceImpl extends MongoServiceImpl {

    @Override
    public DB getDb() throws Exception {
        return ServiceLocator.getInstance().getDB("core");
    }

    @Override
    public String getPrefix() {
        return "sales";
    }
}
