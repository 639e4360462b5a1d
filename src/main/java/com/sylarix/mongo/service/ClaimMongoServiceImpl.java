/*
 * Claim-side Mongo service: reads the "core" database from ServiceLocator and stores GridFS files
 * under the "claim" bucket prefix.
 */
package com.sylarix.mongo.service;

import com.mongodb.DB;
import com.sylarix.mongo.common.ServiceLocator;

public class ClaimMongoServiceImpl extends MongoServiceImpl {

    @Override
    public DB getDb() throws Exception {
        return ServiceLocator.getInstance().getDB("core");
    }

    @Override
    public String getPrefix() {
        return "claim";
    }
}
