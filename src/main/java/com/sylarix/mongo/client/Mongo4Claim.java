/*
 * Writes and reads claim-side interaction logs in the claim Mongo service. Each method builds or
 * loads a model object, sets the send and return content, and hands it to the service that the
 * factory returns at that moment. The single-field update methods read, modify and write: they
 * load the document by _id, change one field and write the whole object back through updateById.
 * Every method catches any exception, prints its stack trace and returns normally, so a caller
 * sees no difference between a failed write and a successful one. The query method returns
 * whatever rows it collected before a failure.
 */
package com.sylarix.mongo.client;

import com.sylarix.mongo.common.DBConstants;
import com.sylarix.mongo.model.claim.PrpLbatchRegistLog;
import com.sylarix.mongo.model.claim.PrpLwsDispatchMainEx;
import com.sylarix.mongo.model.claim.PrpitLogContent;
import com.sylarix.mongo.model.claim.PrpitLogHis;
import com.sylarix.mongo.service.MongoService;
import com.sylarix.mongo.service.MongoServiceFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 理赔服务，提供理赔使用的相关Mongo方法.
 *
 */
public class Mongo4Claim {
	
	/**
	 * 返回理赔Mongo服务.
	 * 
	 * @return 理赔Mongo服务
	 */
	private static MongoService getService(){
		// Looked up on every call rather than cached, so each method uses whatever claim service
		// the factory holds at that moment.
		return MongoServiceFactory.getInstance().getClaimMongoService();
	}

	/**
	 * 理赔   PrpItLogContentCommon
	 * 新增 交互信息内容
	 *  * NoSQL 
	 * @param Id
	 * @param from (PrpItLog)
	 * @param sendContext
	 * @param returnContext
	 */
	public static void insertLogItContent(Long Id,Object from,String sendContext,String returnContext){
		try {
			// The model is built from the passed log object first, so the Id and contents set
			// afterwards replace any values the constructor may have set.
			PrpitLogContent result = new PrpitLogContent(from);
			result.setId(Id);
			result.setSendContent(sendContext);
			result.setReturnContent(returnContext);
						
			getService().save(result, DBConstants.C_PRPITLOGCONTENT, true);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 理赔   PrpItLogContentCommon
	 * 更新 交互信息内容
	 *  * NoSQL 
	 * @param Id
	 * @param from (PrpItLog)
	 * @param sendContext
	 * @param returnContext
	 */	
	public static void updateLogItContent(Long Id,Object from,String sendContext,String returnContext){
		try {
			MongoService	  service        = getService();
			// Jongo binds each # in order to the trailing arguments, so here the # is replaced by
			// Id.
			String            query = "{_id:#}";
			PrpitLogContent   result = new PrpitLogContent(from);
				 result.setId(Id);
				 result.setSendContent(sendContext);
				 result.setReturnContent(returnContext);
			service.updateById(DBConstants.C_PRPITLOGCONTENT, result, true, query,Id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 理赔   PrpItLogContentCommon
	 * 更新 交互信息包含的 sendcontent
	 * @param Id
	 * @param sendContent
	 */
	public static void updateSendContent(Long Id,String sendContent){
		try {
			
			MongoService	  service   = getService();
			String            query     = "{_id:#}";
			// If no document has this _id, result is null and the next line throws; the exception
			// is printed and nothing is written.
			PrpitLogContent   result    = service.findOne(DBConstants.C_PRPITLOGCONTENT, query, Id).as(PrpitLogContent.class);

					result.setSendContent(sendContent);
			
			// Writes back the full loaded object, so fields other than sendContent keep their
			// stored values.
			service.updateById(DBConstants.C_PRPITLOGCONTENT, result, true, query,Id);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 理赔   PrpItLogContentCommon
	 * 更新 交互信息包含的 returncontent
	 * @param Id
	 * @param returnContent
	 */
	public static void updateReturnContent(Long Id,String returnContent){
		try {
			MongoService	  service   = getService();
			String            query     = "{_id:#}";
			// Same read-modify-write as updateSendContent, touching only returnContent. A missing
			// _id ends in a printed exception and no write.
			PrpitLogContent   result    = service.findOne(DBConstants.C_PRPITLOGCONTENT, query, Id).as(PrpitLogContent.class);

					result.setReturnContent(returnContent);

			service.updateById(DBConstants.C_PRPITLOGCONTENT, result, true, query,Id);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 理赔PrpItLogHisCommon
	 * 新增 交互信息历史 
	 * NoSQL 
	 */
	public static void insertItLogHis(Object from,String sendContent,String returnContent){
		try {
				PrpitLogHis result = new PrpitLogHis(from);
						result.setSendContext(sendContent);
						result.setReturnContext(returnContent);
						getService().save(result,DBConstants.C_PRPITLOGHIS,true);
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 理赔PrpItLogHisCommon
	 * NoSQL 
	 * @param from (PrpItLog)
	 */
	public static void insertItLogHis(Object from){
		try {
				// This overload stores only what the PrpitLogHis constructor takes from `from`,
				// with no send or return context set here.
				PrpitLogHis result = new PrpitLogHis(from);
						
						getService().save(result,DBConstants.C_PRPITLOGHIS,true);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 理赔 PrpItLogContentCommon
	 * NoSQL 
	 * @param recoveryCode
	 * @return
	 */
	public static List queryReturnContent(String recoveryCode){
		
		List               retList = new ArrayList();
		Iterator<PrpitLogContent> listIt = null;
    	PrpitLogContent result = null;
    	String[]        ret = null;
    	String          conds = "subrQueryClaim*";
    	// 按 certiNo 精确匹配，certiType 按正则匹配
		try {
			// The two # placeholders bind in order: recoveryCode to certiNo and conds to the
			// $regex pattern.
			String condition = "{certiNo:#,certiType:{$regex: #}}";
				// The projection loads only platType and returnContent, plus _id, which Mongo
				// includes by default, so the other getters on result are not filled from the
				// store.
				listIt =  getService()
					.find(DBConstants.C_PRPITLOGCONTENT, condition, recoveryCode,conds)
					.projection("{platType:#,returnContent:#}", 1,1)
					.as(PrpitLogContent.class);
			while (listIt.hasNext()) {
				result = listIt.next();
				ret = new String[2];//将所需要的返回字段传递回去
				ret[0] = result.getPlatType();
				ret[1] = result.getReturnContent();
				// Each row is a two-element array, with platType at index 0 and returnContent at
				// index 1. The List is raw, so callers cast each element to String[].
				retList.add(ret);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With no match the list is empty, never null. After a failure partway through, it holds
		// only the rows read before the failure.
		return retList;
	}

	public static void insertBatchRegistLog(Long Id,String sendXml){
		
		try {
			PrpLbatchRegistLog result = new PrpLbatchRegistLog();
					result.setId(Id);
					result.setSendXml(sendXml);
					// Unlike the other inserts in this class, this save passes false as its third
					// argument.
					getService().save(result, DBConstants.C_PRPLBATCHREGISTLOG, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
				
	}
	
	public static void updateBatchRegistLog(Long Id,String returnXml){
		try {

			MongoService	service = getService();
			String query = "{_id:#}";
			// Needs insertBatchRegistLog to have stored this Id first; otherwise findOne yields
			// null and the setter throws.
			PrpLbatchRegistLog result = service.findOne(DBConstants.C_PRPLBATCHREGISTLOG, query, Id)
											   .as(PrpLbatchRegistLog.class);
					result.setReturnXml(returnXml);
					
			service.updateById(DBConstants.C_PRPLBATCHREGISTLOG, result, true, query, Id);
					
		} catch (Exception e) {
			// Prints the id and the reply before the trace, so a failed update can be matched to
			// its record.
			System.out.println("id = " + Id + " returnXml = " + returnXml);
			e.printStackTrace();
		}
	}	
	
	/**
	 * 理赔PrpLwsDispatchMainExService 
	 * NoSQL
	 * @param Id
	 * @param sendXml
	 * @param returnXml
	 */
	public static void insertDispatchMainEx(Long Id,String sendXml,String returnXml){
		try {
			// Id and both XML bodies are set explicitly; nothing is copied from another object
			// here.
			PrpLwsDispatchMainEx result = new PrpLwsDispatchMainEx();
					result.setId(Id);
					result.setSendXML(sendXml);
					result.setReturnXML(returnXml);
					getService().save(result, DBConstants.C_PRPLWSDISPATCHMAINEX, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
}
