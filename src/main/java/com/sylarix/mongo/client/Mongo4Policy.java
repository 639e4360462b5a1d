/*
 * Records policy-side exchange logs in the policy Mongo service, with one insert method per log
 * kind plus a generic save. Each insert passes its parameters straight to the model constructor
 * and saves the result. updateCIEndorDemandDummy instead loads an endorsement-demand document by
 * demandNo, sets the dummy request and response remarks and writes it back, so it needs an earlier
 * insertCIEndorDemand for the same demandNo. All methods print and swallow exceptions.
 */
package com.sylarix.mongo.client;

import com.sylarix.mongo.common.DBConstants;
import com.sylarix.mongo.model.policy.CIEndorDemand;
import com.sylarix.mongo.model.policy.CIEndorValid;
import com.sylarix.mongo.model.policy.CIInsureDemandLog;
import com.sylarix.mongo.model.policy.CIInsureValid;
import com.sylarix.mongo.service.MongoService;
import com.sylarix.mongo.service.MongoServiceFactory;

/**
 * 保单服务，提供保单使用的相关Mongo方法.
 *
 */
public class Mongo4Policy {
	
	/**
	 * 返回保单Mongo服务.
	 * 
	 * @return 保单Mongo服务
	 */
	private static MongoService getService(){
		return MongoServiceFactory.getInstance().getPolicyMongoService();
	}	
	
	public static void insertCIInsuranceLog(String businessNo,String demandNo,String payMentNo,String preValidNo,
			String requestType,String requestRemark,String responseRemark){
		try {
			// Argument order must match the constructor exactly: all seven values are Strings, so
			// the compiler would not catch a swap.
			CIInsureDemandLog result = new CIInsureDemandLog(businessNo, demandNo,
					                                         payMentNo,preValidNo,requestType,requestRemark,responseRemark);
				getService().save(result, DBConstants.P_CIINSUREDEMANDLOG,true);

		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	
	public static void insertCIInsureValid(String validNo,String demandNo,String proposalNo,
			String policyNo,String requestRemark,String responseRemark){
		
		try {
			
			CIInsureValid result = new CIInsureValid(validNo, demandNo, proposalNo, policyNo, requestRemark, responseRemark);
					getService().save(result, DBConstants.P_CIINSUREVALID, true);
					
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	public static void insertCIEndorDemand(String endorseNo,String demandNo,String policyNo,
			String requestRemark,String responseRemark){
		
		try {
			CIEndorDemand result = new CIEndorDemand(endorseNo, demandNo, policyNo, requestRemark, responseRemark);
			
					getService().save(result, DBConstants.P_CIENDORDEMAND, true);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
			
	}
	
	
	
	public static void updateCIEndorDemandDummy(String demandNo,
			                        String dummyRequestRemark,String dummyResponseRemark){
		
		try {
			
			MongoService          service  =    getService();
			// Unlike the claim updates, these documents are located by demandNo rather than _id,
			// and the # binds to demandNo.
			String                query   =     "{demandNo:#}";
			
			// If several documents share the demandNo, findOne returns only one of them. If none
			// does, result is null and the next line throws.
			CIEndorDemand         result  =     service.findOne(DBConstants.P_CIENDORDEMAND, query, demandNo)
					                             .as(CIEndorDemand.class);
					result.setDemandNo(demandNo);
					result.setDummyRequestRemark(dummyRequestRemark);
					result.setDummyResponseRemark(dummyResponseRemark);

			// Uses update rather than updateById, passing the same query and demandNo that the
			// lookup used.
			service.update(DBConstants.P_CIENDORDEMAND, result, query, demandNo);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	
	public static void insertCIEndorValid(String policyValidNo,String endorseValidNo,
			String endorseDemandNo,String endorseNo,String policyNo,String requestRemark,String responseRemark){
		
		try {
			
			CIEndorValid  result = new CIEndorValid(policyValidNo, endorseValidNo, endorseDemandNo,endorseNo, policyNo, 
					 					requestRemark,responseRemark);
						
						getService().save(result,DBConstants.P_CIENDORVALID,true);

			} catch (Exception e) {
					e.printStackTrace();
			}
	}

	/**
	 * Lets callers store any model in any policy collection named by collname. Exceptions from the
	 * service are caught and printed here, so none reaches the caller.
	 */
	public static void save(Object result,String collname) throws Exception{
		try {
			getService().save(result,collname,true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
