/*
 * Models review tags that can be chosen or left unchosen, with static helpers over lists of them.
 * parseJson builds tags from a JSONArray and can keep only items whose flag has bit 0x2 and whose
 * text is not ignored. The other helpers read the choice field, where 2 means chosen, to find
 * conflicting tags, join chosen ids, test for negative choices and split tags by type.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentEntity implements Serializable {
    /**
     * 评价标签
     */
    private static final long serialVersionUID = 1L;
    private int comment_tag_id;//标签id
    private int conflict_tag_id;//互斥标签id， 如果不存在则返回-1
    private String tag_text;//标签文字描述
    private int type;//标签类型，-1负面，1正面
    private int rank;//标签先后排序位置
    /**
     * New tags start unchosen because neither parseJson overload sets this field.
     */
    private int choice = 1;//1：不选择，2：选择

    /**
     * Returns the int choice value, not a boolean; callers compare it with 2.
     */
    public int isChoice() {
        return choice;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public int getComment_tag_id() {
        return comment_tag_id;
    }

    public void setComment_tag_id(int comment_tag_id) {
        this.comment_tag_id = comment_tag_id;
    }

    public int getConflict_tag_id() {
        return conflict_tag_id;
    }

    public void setConflict_tag_id(int conflict_tag_id) {
        this.conflict_tag_id = conflict_tag_id;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Missing fields default to -1 for both ids and rank, null for text and 0 for type. The try
     * wraps the whole loop, so an element that is not an object ends parsing and the tags read
     * before it are returned. A null array gives an empty list.
     */
    public static ArrayList<CommentEntity> parseJson(JSONArray jsonobj) {
        ArrayList<CommentEntity> arrayList = new
                ArrayList<CommentEntity>();
        if (jsonobj != null) {
            try {
                int length = jsonobj.length();
                for (int i = 0; i < length;
                     i++) {
                    JSONObject comJsonObj = jsonobj
                            .getJSONObject(i);
                    CommentEntity entity = new
                            CommentEntity();
                    entity.setComment_tag_id(comJsonObj.optInt("comment_tag_id", -1));
                    entity.setConflict_tag_id
                            (comJsonObj.optInt("conflict_tag_id", -1));
                    entity.setRank(comJsonObj.optInt("rank", -1));
                    entity.setTag_text(comJsonObj.optString("tag_text",
                            null));
                    entity.setType(comJsonObj.optInt("type", 0));
                    arrayList.add(entity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**
     * With isFollowFlag false this is the plain parseJson. Otherwise a tag is kept only when its
     * flag has bit 0x2 and its text is not in ignoreList, so ignoreList must be non-null in that
     * case. For example, flag 3 keeps the tag and flag 1 drops it.
     */
    public static ArrayList<CommentEntity> parseJson(JSONArray jsonobj, ArrayList<String> ignoreList, boolean isFollowFlag) {
        ArrayList<CommentEntity> arrayList = null;
        if (!isFollowFlag) {
            arrayList = parseJson(jsonobj);
        } else {
            arrayList = new ArrayList<CommentEntity>();
            if (jsonobj != null) {
                try {
                    int length = jsonobj.length();
                    for (int i = 0; i < length;
                         i++) {
                        JSONObject comJsonObj = jsonobj
                                .getJSONObject(i);
                        CommentEntity entity = new
                                CommentEntity();
                        entity.setComment_tag_id(comJsonObj.optInt("comment_tag_id", -1));
                        entity.setConflict_tag_id
                                (comJsonObj.optInt("conflict_tag_id", -1));
                        entity.setRank(comJsonObj.optInt("rank", -1));
                        entity.setTag_text(comJsonObj.optString("tag_text",
                                null));
                        entity.setType(comJsonObj.optInt("type", 0));

                        if ((comJsonObj.optInt("flag", 0) & 0x2) == 0x2) {
                            if (isFollowFlag && !ignoreList.contains(comJsonObj.optString("tag_text", null)))
                                arrayList.add(entity);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return arrayList;
    }

    //通过互斥标签id获取互斥标签实体
    public static CommentEntity getConflictTag(ArrayList<CommentEntity> data, CommentEntity entity) {
        // Returns the first tag in data whose comment_tag_id equals this conflict id, or null. A
        // tag parsed without conflict_tag_id holds -1, which matches only a tag that itself lacks
        // comment_tag_id.
        int tag_id = entity.getConflict_tag_id();
        CommentEntity conflictTag = null;
        for (int i = 0; i <
                data.size(); i++) {
            if (data.get(i).getComment_tag_id() == tag_id) {
                conflictTag = data.get(i);
                break;
            }
        }
        return conflictTag;
    }

    //根据List List中arraylist内容是否被选中去输出字符串
    // 形式为  1,2,3
    public static String convertStrFromEntity(ArrayList<CommentEntity> entities) {
        // Example: chosen tags with ids 3 and 7 give "3,7" because the trailing comma is cut; with
        // no chosen tag the result is an empty string.
        StringBuffer bufferString = new StringBuffer();
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).isChoice() == 2) {
                bufferString.append(entities.get(i).getComment_tag_id() + ",");
            }
        }
        if (bufferString.length() != 0) {
            bufferString.delete(bufferString.length() - 1, bufferString.length());
        }
        return bufferString.toString();
    }

    //看看是否有选择标签
    public static boolean hasChoice(ArrayList<CommentEntity> entities) {
        boolean hasChoice = false;
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).isChoice() == 2) {
                hasChoice = true;
                break;
            }
        }
        return hasChoice;
    }

    public static ArrayList<CommentEntity> getChoiceCommentList(ArrayList<CommentEntity> entities) {
        ArrayList<CommentEntity> chosen = new ArrayList<CommentEntity>();
        for (CommentEntity entity : entities) {
            if (entity.choice == 2) {
                chosen.add(entity);
            }
        }
        return chosen;
    }

    public static boolean isGoodComment(ArrayList<CommentEntity> entities) {
        // Stays true unless some chosen tag has type -1, so it is also true when nothing is chosen
        // or the list is empty.
        boolean isGoodComment = true;
        ArrayList<CommentEntity> choiceCommentList = getChoiceCommentList(entities);
        for (CommentEntity commentEntity : choiceCommentList) {
            if (commentEntity.getType() == -1) {
                isGoodComment = false;
                break;
            }
        }
        return isGoodComment;
    }

    /**
     * 功能：将传入的List中正面标签（Type为1）排在前面，其余排在后面
     */
    public static ArrayList<CommentEntity> differenceWithGoodAndBad(ArrayList<CommentEntity> data) {
        // Stable split: tags keep their relative order, and type 0 or any value other than 1 goes
        // after the positive ones.
        ArrayList<CommentEntity> dataList = new ArrayList<CommentEntity>();
        ArrayList<CommentEntity> goodList = new ArrayList<CommentEntity>();
        ArrayList<CommentEntity> badList = new ArrayList<CommentEntity>();

        for (CommentEntity commentEntity : data) {
            if (commentEntity.getType() == 1) {
                goodList.add(commentEntity);
            } else {
                badList.add(commentEntity);
            }
        }
        dataList.addAll(goodList);
        dataList.addAll(badList);
        return dataList;
    }

    /**
     * 功能：获取正面标签
     */
    public static ArrayList<CommentEntity> getGoodTag(ArrayList<CommentEntity> data) {
        ArrayList<CommentEntity> dataList = new ArrayList<CommentEntity>();
        for (CommentEntity entity : data) {
            if (entity.getType() == 1) {
                dataList.add(entity);
            }
        }
        return dataList;
    }

    /**
     * 功能：获取负面标签
     */
    public static ArrayList<CommentEntity> getBadTag(ArrayList<CommentEntity> data) {
        ArrayList<CommentEntity> dataList = new ArrayList<CommentEntity>();
        for (CommentEntity entity : data) {
            // Only type -1 counts here, so tags with type 0 appear neither in this list nor in
            // getGoodTag's.
            if (entity.getType() == -1) {
                dataList.add(entity);
            }
        }
        return dataList;
    }
}
