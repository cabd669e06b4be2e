/*
 * A single name and value string pair attached to a detection record, converted to and from a JSON
 * object holding "paramName" and "paramValue".
 */
package com.sq.detect.bean;

import org.json.JSONObject;

public class DetectParams {
    /**
     * 检测点参数名
     */
    private String paramName;
    /**
     * 检测点参数值
     */
    private String paramValue;

    public DetectParams(String paramName, String paramValue) {
        this.paramName = paramName;
        this.paramValue = paramValue;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    @Override
    public String toString() {
        return "DetectParams{" +
                "paramName='" + paramName + '\'' +
                ", paramValue='" + paramValue + '\'' +
                '}';
    }

    public static DetectParams parseFromJson(String jsonString){

        DetectParams detectParams=null;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optString turns a missing key into "", so a successful parse never leaves either
            // field null.
            String paramName = jsonObject.optString("paramName");
            String paramValue = jsonObject.optString("paramValue");

            detectParams = new DetectParams(paramName,paramValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null only when the text is not a valid JSON object, for example null or malformed input.
        return detectParams;
    }

    /**
     * putOpt skips a null value, so a null field is absent from the output and reads back as "".
     */
    public static JSONObject objectToJson(DetectParams detectParams){
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.putOpt("paramName",detectParams.getParamName());
            jsonObject.putOpt("paramValue",detectParams.getParamValue());

            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only if building the object throws, for example when detectParams is null.
        return null;
    }
}
