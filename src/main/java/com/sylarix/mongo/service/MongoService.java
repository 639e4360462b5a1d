/*
 * Storage contract over Mongo: GridFS text files by name, document save and update by collection,
 * and Jongo queries. Overloads taking a boolean asyn flag may queue the work instead of running
 * it.
 */
package com.sylarix.mongo.service;

import org.jongo.Find;
import org.jongo.FindOne;

public interface MongoService {

    public void insertGridFS(String strContents, String filename) throws Exception;

    public void insertGridFS(String strContents, String filename, boolean asyn) throws Exception;

    public String findGridFS(String filename) throws Exception;

    public void save(Object result, String collname) throws Exception;

    public void save(Object result, String collname, boolean asyn) throws Exception;

    public void update(String collname, Object result, String query, Object... parameters) throws Exception;

    /**
     * Unlike update, this takes exactly one query parameter, id, so the query string should hold a
     * single placeholder.
     */
    public void updateById(String collname, Object result, boolean asyn, String query, Object id) throws Exception;

    public Find find(String collname, String query, Object... parameters) throws Exception;

    public FindOne findOne(String collname, String query, Object... parameters) throws Exception;
}
