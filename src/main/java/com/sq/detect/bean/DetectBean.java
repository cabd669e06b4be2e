/*
 * Holds the whole detection log, a type and version header plus the list of recorded items, and
 * converts it to and from the JSON text kept in the log file. parseFromJson and objectToJson hand
 * each element of "items" to the matching DetectItemBean method, so the file is one object with
 * "type", "version" and an optional "items" array.
 */
package com.sq.detect.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetectBean{

    /**
     * 游戏或SDK名称
     */
    private String type;
    /**
     * 游戏或SDK版本号
     */
    private String version;
    /**
     * Stays null until items are set; an object with no items is written without an "items" key.
     */
    private List<DetectItemBean> items;


    public DetectBean(String type, String version) {
        this.type = type;
        this.version = version;
    }

    public DetectBean() {
    }

    public DetectBean(String type, String version, List<DetectItemBean> items) {
        this.type = type;
        this.version = version;
        this.items = items;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<DetectItemBean> getItems() {
        return items;
    }

    public void setItems(List<DetectItemBean> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "DetectBean{" +
                "type=" + type +
                ", version='" + version + '\'' +
                ", items=" + items +
                '}';
    }

    /**
     * Returns null on malformed JSON, so that the caller does not overwrite the file; missing
     * strings become "" through optString.
     */
    public static DetectBean parseFromJson(String jsonString){

        DetectBean detectBean = null;

        try {
            // Created before parsing so that the catch can reset it; any exception from here on
            // makes the method return null.
            detectBean = new DetectBean();
            JSONObject jsonObject = new JSONObject(jsonString);

            detectBean.setType(jsonObject.optString("type"));
            detectBean.setVersion(jsonObject.optString("version"));

            JSONArray jsonArray = jsonObject.optJSONArray("items");

            // An absent or empty array leaves items null rather than an empty list, and
            // DetectionManager.logDetect replaces that null with a new list.
            if (jsonArray != null && jsonArray.length()>0){

                List<DetectItemBean> detectItemBeans = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {

                    String json = jsonArray.optString(i);

                    // DetectItemBean.parseFromJson returns null for an element it cannot parse,
                    // and that null is added to the list as is.
                    DetectItemBean itemBean = DetectItemBean.parseFromJson(json);

                    detectItemBeans.add(itemBean);

                }

                detectBean.setItems(detectItemBeans);
            }

        } catch (Exception e) {
            e.printStackTrace();
            detectBean = null;
        }

        return detectBean;
    }

    /**
     * Returns the JSON text, or "" if building it throws; a null detectBean throws on the field
     * access and also gives "".
     */
    public static String objectToJson(DetectBean detectBean){
        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.putOpt("type",detectBean.type);
            jsonObject.putOpt("version",detectBean.version);

            List<DetectItemBean> detectItemBeans = detectBean.items;
            // A null or empty list leaves out the "items" key entirely, so reading the text back
            // gives null items.
            if (detectItemBeans!=null && detectItemBeans.size()>0){

                JSONArray jsonArray = new JSONArray();

                for (DetectItemBean itemBean : detectItemBeans) {

                    JSONObject itemObject = DetectItemBean.objectToJson(itemBean);

                    jsonArray.put(itemObject);

                }

                jsonObject.putOpt("items",jsonArray);

            }

            return jsonObject.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
