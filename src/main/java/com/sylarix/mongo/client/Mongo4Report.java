/*
 * Stores and fetches report query results in the report Mongo service. A whole result goes to
 * GridFS under a file name built from taskID and logID, and getTaskResult rebuilds the same name
 * to read it back. Split results are saved as TaskResultSub documents and read back by task, log
 * and a list of result ids, in resultId order. Failures are printed and swallowed.
 */
package com.sylarix.mongo.client;

import com.sylarix.mongo.common.DBConstants;
import com.sylarix.mongo.model.report.TaskResultSub;
import com.sylarix.mongo.service.MongoService;
import com.sylarix.mongo.service.MongoServiceFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 报表服务，提供报表使用的相关Mongo方法.
 *
 */
public class Mongo4Report {
	
	/**
	 * 返回报表Mongo服务.
	 * 
	 * @return 报表Mongo服务
	 */
	private static MongoService getService(){
		return MongoServiceFactory.getInstance().getReportMongoService();
	}
	/**
	 * 受理查询生成的XML先进入Mongo。
     * NoSQL 方式
	 *
	 * @param taskID
	 * @param logID
	 * @param strContents
	 */
	public static void storeTaskResultClob(Long taskID, Long logID, StringBuffer strContents){
		try{
			// For taskID 12 and logID 345 the name is "12_345", and getTaskResult must build the
			// name the same way to find the file. A null id puts "null" into the name.
			String filename = taskID + "_" + logID;

			//MongoDB 进行存储
			getService().insertGridFS(strContents.toString(), filename);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 受理xml先查mongo
	 * NoSQL
	 */
	public static String getTaskResult(Long taskID,Long logID){
		String filename = "";
		// Starts as the empty string, so a failed lookup returns "" rather than null.
		String result = "";
		try
		{
			filename = taskID + "_" + logID;
			result = getService().findGridFS(filename);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 受理查询生成的XML先进入mongo。
	 * NoSQL
	 * @param taskID
	 * @param logID
	 * @param subContent
	 * @param seqno
	 */
	public static void storeTaskRstSubClob(Long taskID,Long logID,String subContent,int seqno) {
		try {
			TaskResultSub result = new TaskResultSub(taskID, logID, subContent, seqno);
			// Uses the two-argument save overload, unlike the other client classes.
			getService().save(result, DBConstants.R_TaskResultSub);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 受理xml切割部分取数据
	 * NoSQL
	 */
	public static List<String> getTaskResultSub(Long taskID,Long logID,List inList){
		TaskResultSub resultSub = null;
		Iterator<TaskResultSub> listIt = null;
		String content = null;
		List<String> retList = new ArrayList<String>();
		try {
			// Placeholders bind in order, so the arguments must stay logID, taskID, inList.
			String condition = "{logID:#,taskID:#,resultId:{$in:#}}";
			// Ids in inList with no stored part are skipped, so the result can be shorter than
			// inList. Sorting by resultId returns the parts in ascending order whatever the order
			// of inList.
			listIt =  getService().find(DBConstants.R_TaskResultSub, condition,logID,taskID,inList).sort("{resultId:1}").as(TaskResultSub.class);
			while (listIt.hasNext()) {
				resultSub = listIt.next();
				content = resultSub.getTaskResult();
				retList.add(content);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retList;
	}

}
