/*
 * One detection record, an integer id with its list of DetectParams, converted to and from a JSON
 * object with "id" and "params" keys. Each entry of "params" is handled by DetectParams, in the
 * same way that DetectBean handles its items.
 */
package com.sq.detect.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetectItemBean{

    private int id;
    private List<DetectParams> params;

    public DetectItemBean(int id, List<DetectParams> params) {
        this.id = id;
        this.params = params;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<DetectParams> getParams() {
        return params;
    }

    public void setParams(List<DetectParams> params) {
        this.params = params;
    }

    public static DetectItemBean parseFromJson(String jsonString){
        DetectItemBean detectItemBean = null;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optInt gives 0 when "id" is missing or not a number.
            int id = jsonObject.optInt("id");
            // If "params" is missing this is null, the length call below throws, and the method
            // returns null.
            JSONArray jsonArray = jsonObject.optJSONArray("params");

            List<DetectParams> detectParamsList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                String json = jsonArray.optString(i);
                DetectParams detectParams = DetectParams.parseFromJson(json);

                detectParamsList.add(detectParams);
            }

            detectItemBean = new DetectItemBean(id,detectParamsList);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null whenever parsing fails, because the catch leaves the initial value in place.
        return detectItemBean;
    }

    public static JSONObject objectToJson(DetectItemBean detectItemBean){
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.putOpt("id",detectItemBean.getId());

            List<DetectParams> detectParamsList = detectItemBean.getParams();

            // Null or empty params leave out the "params" key, which then makes parseFromJson
            // return null for this item when the file is read back.
            if (detectParamsList!=null && detectParamsList.size()>0){

                JSONArray jsonArray = new JSONArray();

                for (DetectParams detectParams : detectParamsList) {

                    JSONObject object = DetectParams.objectToJson(detectParams);

                    jsonArray.put(object);

                }

                jsonObject.putOpt("params",jsonArray);
            }

            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
