/*
 * Shared Mongo logic for the area services: subclasses supply the database and the GridFS bucket
 * prefix, and every call opens a fresh Jongo or GridFS wrapper over getDb(). Each instance also
 * starts an actor system whose MongoServiceActor is handed this instance. Overloads taking asyn
 * either send that actor a Map naming the method and its arguments, or call the synchronous method
 * directly. find and findOne return Jongo queries that have not yet run.
 */
package com.sylarix.mongo.service;

import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.actor.Props;

import com.mongodb.DB;
import com.mongodb.gridfs.GridFS;
import com.mongodb.gridfs.GridFSDBFile;
import com.mongodb.gridfs.GridFSInputFile;
import com.sylarix.mongo.service.asyn.MongoServiceActor;
import com.typesafe.config.ConfigFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.jongo.Find;
import org.jongo.FindOne;
import org.jongo.Jongo;
import org.jongo.MongoCollection;

public abstract class MongoServiceImpl implements MongoService {

    ActorRef serviceRef;

    public MongoServiceImpl() {
        // Loads the MyDispatcher section of the application config, where the balancingDispatcher
        // used below is looked up. Every instance creates its own system named mongoservice.
        final ActorSystem system = ActorSystem
                .create("mongoservice", ConfigFactory.load().getConfig("MyDispatcher"));
        serviceRef = system.actorOf(Props.create(MongoServiceActor.class, this).
                withDispatcher("balancingDispatcher"));
    }

    public abstract DB getDb() throws Exception;

    public abstract String getPrefix();

    @Override
    public void insertGridFS(String strContents, String filename) throws Exception {
        GridFS gridFS = new GridFS(getDb(), getPrefix());
        // getBytes uses the platform default charset, and findGridFS decodes with it too, so text
        // round-trips only when both run under the same default.
        InputStream inputStream = new ByteArrayInputStream(strContents.getBytes());
        GridFSInputFile gridFile = gridFS.createFile(inputStream, filename);
        gridFile.save();
    }

    @Override
    public String findGridFS(String filename) throws Exception {
        GridFS gridFS = new GridFS(getDb(), getPrefix());
        // When no file has this name, findOne yields null and the writeTo call on the next line
        // throws a NullPointerException.
        GridFSDBFile file = gridFS.findOne(filename);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        file.writeTo(outStream);
        return outStream.toString();
    }

    @Override
    public void save(Object result, String collname) throws Exception {
        Jongo jongo = new Jongo(getDb());
        MongoCollection col = jongo.getCollection(collname);
        // Jongo save inserts when the object has no key, and otherwise replaces the stored
        // document with the same key.
        col.save(result);
    }

    @Override
    public void update(String collname, Object result, String query, Object... parameters) throws Exception {
        Jongo jongo = new Jongo(getDb());
        MongoCollection col = jongo.getCollection(collname);
        // Parameters fill the query's placeholders in order. multi() is not called, so at most one
        // matching document is updated.
        col.update(query, parameters).with(result);
    }

    @Override
    public Find find(String collname, String query, Object... parameters) throws Exception {
        Jongo jongo = new Jongo(getDb());
        MongoCollection col = jongo.getCollection(collname);
        // Nothing runs here; the query executes when the caller iterates or reads the returned
        // Find.
        return col.find(query, parameters);
    }

    @Override
    public FindOne findOne(String collname, String query, Object... parameters) throws Exception {
        Jongo jongo = new Jongo(getDb());
        MongoCollection col = jongo.getCollection(collname);
        return col.findOne(query, parameters);
    }

    @Override
    public void insertGridFS(String strContents, String filename, boolean asyn) throws Exception {
        if (asyn) {
            Map<String, Object> params = new HashMap<String, Object>(3);
            params.put("method", "insertGridFS");
            params.put("strContents", strContents);
            params.put("filename", filename);
            // Sent with no sender, so no reply comes back. The call returns at once, and a failure
            // inside the actor is not thrown to this caller.
            serviceRef.tell(params, null);
        } else {
            insertGridFS(strContents, filename);
        }
    }

    @Override
    public void save(Object result, String collname, boolean asyn) throws Exception {
        if (asyn) {
            Map<String, Object> params = new HashMap<String, Object>(3);
            params.put("method", "save");
            params.put("result", result);
            params.put("collname", collname);
            serviceRef.tell(params, null);
        } else {
            save(result, collname);
        }
    }

    @Override
    public void updateById(String collname, Object result, boolean asyn, String query, Object id) throws Exception {
        if (asyn) {
            Map<String, Object> params = new HashMap<String, Object>(3);
            params.put("method", "update");
            params.put("collname", collname);
            params.put("result", result);
            params.put("query", query);
            // The id travels as its own entry, and the synchronous branch passes it as the single
            // query parameter, so query should contain one placeholder for it.
            params.put("id", id);
            serviceRef.tell(params, null);
        } else {
            update(collname, result, query, id);
        }
    }
}
