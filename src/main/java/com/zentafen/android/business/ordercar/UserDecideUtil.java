/*
 * Orders lists of UserDecideData in place and merges new batches into them. sortDatas maps a SORT
 * value to a SortComparator code, and for any other value (DEFAULT or null) it calls
 * moveCollectedFirst instead. appendNew finds duplicates through the equals and hashCode of
 * UserDecideData.
 */
package com.zentafen.android.business.ordercar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserDecideUtil {

	/**
	 * Sorts the caller's list itself and returns that same object. Collections.sort is stable, so
	 * entries that compare as equal keep their earlier relative order.
	 */
	public static ArrayList<UserDecideData> sortDatas(
			SORT sortType,
			ArrayList<UserDecideData> datas
			){
		if(sortType == SORT.GOODCOMMENT){
			Collections.sort(datas, new SortComparator(4));
		}
		else if(sortType == SORT.DISTANCE){
			Collections.sort(datas, new SortComparator(1));
		}
		else if(sortType == SORT.PRICE){
			Collections.sort(datas, new SortComparator(2));
		}else{
			moveCollectedFirst(datas);
		}
		return datas;
	}
	/**
	 * 将srcDatas中dstDatas尚未包含的数据追加到dstDatas
	 * 
	 * @param srcDatas
	 * @param dstDatas
	 * @return true,srcDatas中有数据已存在于dstDatas
	 */
	public static boolean appendNew(ArrayList<UserDecideData> srcDatas,ArrayList<UserDecideData> dstDatas){
		boolean existFilterDriver = false;
		
		if(srcDatas.size()>0){
			// The set is built once from dstDatas and is not updated inside the loop, so equal
			// entries within srcDatas are all appended. Only a match against dstDatas sets the
			// flag.
			Set<UserDecideData> set = new HashSet<UserDecideData>(dstDatas);
			for(int i = 0;i<srcDatas.size();i++){
				UserDecideData data = srcDatas.get(i);
				if(!set.contains(data)){
					dstDatas.add(data);
				}else{
					existFilterDriver = true;
				}
				
			}
			set.clear();
		}
		return existFilterDriver;
	}
	
	static class SortComparator implements Comparator {
	    private int sortType;
	    
	    public SortComparator(int sortType) {  
	        super();  
	        this.sortType = sortType;  
	     }

		@Override
		public int compare(Object lhs, Object rhs) {
			return compareData((UserDecideData)lhs, (UserDecideData)rhs);
		}
		
		/**
		 * Codes: 1 sorts by distance ascending and 2 by price ascending; 3 (score), 4 (good
		 * comment rate) and 5 (recent accepted count) sort descending; any other code treats all
		 * entries as equal. For code 4, rates of 90 and 95 give 95 - 90 = 5, so the 95 entry comes
		 * first.
		 */
		public int compareData(UserDecideData data1,UserDecideData data2){
			
			// Distances are compared with their fractional part kept, so 1.2 sorts before 1.9
			// (ascending).
			if(sortType ==1)
				return Double.compare(data1.getCarDistance(), data2.getCarDistance());
			else if(sortType == 2){
				return (data1.getPaixu_price() - data2.getPaixu_price());
			}else if(sortType == 3){
				return  (data2.getScore() - data1.getScore());
			}else if(sortType == 4){
				return  (data2.getGood_comment_rate() - data1.getGood_comment_rate());
			}else if(sortType == 5){
				return  (data2.getRecent_accepted_count() - data1.getRecent_accepted_count());
			}
			else{
				return 0;
			}
		}
	}
	
	public static enum SORT{
		DEFAULT,GOODCOMMENT,DISTANCE,PRICE;
	}
	
	/**
	 * A stable partition: entries with collect == 1 come first and every other value comes after,
	 * each group in its old order, so [A0, B1, C0, D1] becomes [B, D, A, C].
	 */
	public static void moveCollectedFirst(ArrayList<UserDecideData> datas){
		List<UserDecideData> collectedDrivers = new ArrayList<UserDecideData>();
		List<UserDecideData> uncollectedDrivers = new ArrayList<UserDecideData>();
		for(int i=0;i<datas.size();i++){
			if(datas.get(i).getCollect()==1){
				collectedDrivers.add(datas.get(i));
			}else{
				uncollectedDrivers.add(datas.get(i));
			}
		}
		datas.clear();
		//按原有顺序放入已收藏司机
		for(int i=0;i<collectedDrivers.size();i++){
			datas.add(collectedDrivers.get(i));
		}
		//按原有顺序放入未收藏司机
		for(int i=0;i<uncollectedDrivers.size();i++){
			datas.add(uncollectedDrivers.get(i));
		}
	
	}
}
