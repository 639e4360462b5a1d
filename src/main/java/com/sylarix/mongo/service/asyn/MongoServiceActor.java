/*
 * Akka actor that turns map messages into calls on a MongoService, choosing save, update or GridFS
 * insert from the "method" key and reading each argument from its own named key.
 */
package com.sylarix.mongo.service.asyn;

import akka.actor.UntypedActor;

import com.sylarix.mongo.service.MongoService;

import java.util.Map;

public class MongoServiceActor extends UntypedActor {

	/**
	 * Counts every message, including non-map ones that are then rejected.
	 */
	int received = 0;
	MongoService service;

	public MongoServiceActor(MongoService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Object message) throws Exception {
		received++;
		if (message instanceof Map) {
			Map params = (Map) message;
			String method = (String) params.get("method");
			// A missing "method" key throws NullPointerException here; any unrecognised name does
			// nothing.
			if (method.equals("save")) {
				service.save(params.get("result"), (String) params.get("collname"));
			} else if (method.equals("update")) {
				String collname = (String) params.get("collname");
				Object result = params.get("result");
				String query = (String) params.get("query");
				Object id = params.get("id");
				service.update(collname, result, query, id);
			} else if (method.equals("insertGridFS")) {
				service.insertGridFS((String) params.get("strContents"), (String) params.get("filename"));// 调用接口方法
			}
		} else {
			throw new IllegalArgumentException("Wrong Argument");
		}
	}
}
