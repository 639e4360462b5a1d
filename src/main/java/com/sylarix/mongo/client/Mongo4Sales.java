/*
 * Keeps sales rule logs in the sales Mongo service. insertPrpsRulelog saves a PrpsRulelog built
 * from a given object. findRuleByPolicyNo returns the sql text of every log stored for a policy
 * number, ordered by _id ascending. Errors are printed and swallowed, so the query returns an
 * empty or partial list instead of failing.
 */
package com.sylarix.mongo.client;

import com.sylarix.mongo.common.DBConstants;
import com.sylarix.mongo.model.sales.PrpsRulelog;
import com.sylarix.mongo.service.MongoService;
import com.sylarix.mongo.service.MongoServiceFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 销售管理服务，提供销售管理使用的相关Mongo方法.
 *
 */
public class Mongo4Sales {
	
	/**
	 * 返回销售管理Mongo服务.
	 * 
	 * @return 销售管理Mongo服务
	 */
	private static MongoService getService(){
		return MongoServiceFactory.getInstance().getSalesMongoService();
	}	
	
	/**
	 * 销售   策略log
	 * 新增 生成sql的log
	 * NoSQL 
	 */
	public static void insertPrpsRulelog(Object from){
		try {
			PrpsRulelog result = new PrpsRulelog(from);
					
					getService().save(result,DBConstants.S_PRPSRULELOG,true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 销售   规则log
	 * 根据policyno查询出对应的Sql语句
	 * NoSQL 
	 */
	public static List<String> findRuleByPolicyNo(String policyNo){
		PrpsRulelog result = null;
		Iterator<PrpsRulelog> listIt = null;
		String content = null;
		List<String> retList = new ArrayList<String>();
		try {
			// The stored field name is lowercase policyno, and it must match how PrpsRulelog is
			// mapped or nothing is found.
			String condition = "{policyno:#}";
			listIt = getService().find(DBConstants.S_PRPSRULELOG,condition,policyNo)
										.sort("{_id:1}").as(PrpsRulelog.class);
			while(listIt.hasNext()){
				result = listIt.next();
				content = result.getSql();
				retList.add(content);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retList;
	}
}
