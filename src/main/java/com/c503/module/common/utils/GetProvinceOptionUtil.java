/*
 * Builds a three-level province, city and county picker model from an asset JSON file in which
 * every level sits in one flat top-level object keyed by parent id. Each province gets its cities
 * and each city its counties, with a "全部" entry prepended where a child map exists and a lone "其他"
 * entry where it doesn't. The nested lists are then flattened into parallel lists indexed by
 * province and city position and returned in an OptionsItem, while also being stored in static
 * fields that each call replaces.
 */
package com.c503.module.common.utils;

import android.content.Context;

import com.c503.module.common.bean.City;
import com.c503.module.common.bean.County;
import com.c503.module.common.bean.OptionsItem;
import com.c503.module.common.bean.Province;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetProvinceOptionUtil {

    /**
     * Last result of GetOption, overwritten on every call; options2Items.get(i) lists the cities
     * of province i and options3Items.get(i).get(j) the counties of city j in that province.
     */
    private static ArrayList<Province> options1Items = new ArrayList<>();
    private static ArrayList<ArrayList<City>> options2Items = new ArrayList<>();

    private static ArrayList<ArrayList<ArrayList<County>>> options3Items = new ArrayList<>();
    /**
     * Scratch references to the map currently being walked; each loop level reassigns them, so
     * after a call they hold whatever was read last.
     */
    private static Map<String,String> provinceMap = new HashMap<>();
    private static Map<String,String> cityMap = new HashMap<>();
    private static Map<String,String> countyMap = new HashMap<>();



    public static OptionsItem GetOption(Context context){
        String jsonProvince = new GetJsonDataUtil().getJson(context, "data.json");//获取assets目录下的json文件数据
        Gson gson = new Gson();
        // Gson turns the whole JSON object into maps whose keys are the id strings.
        Map maps = gson.fromJson(jsonProvince, HashMap.class);
        provinceMap = (Map) maps.get("86");//第一层省级数据
        List<Province> provinces=new ArrayList<>();
        for (Map.Entry<String, String> entry : provinceMap.entrySet()) {
            Province province =new Province();
            province.setProviceName(entry.getValue());
            province.setProviceId(entry.getKey());
            // A province id, reused as a top-level key, finds that province's city map; null means
            // the province has no cities.
            cityMap = (Map) maps.get(entry.getKey());//第二层市级数据
            List<City> cities =new ArrayList<>();
            if (cityMap!=null){
                for (Map.Entry<String, String> cityEntry : cityMap.entrySet()) {
                    City city =new City();
                    // Likewise a city id finds its county map, or null when it has none.
                    countyMap = (Map) maps.get(cityEntry.getKey());//第三层县级数据
                    city.setCityId(cityEntry.getKey());
                    city.setCityName(cityEntry.getValue());
                    List<County> countys=new ArrayList<>();
                    if (countyMap!=null){
                        for (Map.Entry<String, String> countyEntry : countyMap.entrySet()) {
                            County county =new County();
                            county.setCountyId(countyEntry.getKey());
                            county.setCountyName(countyEntry.getValue());
                            countys.add(county);
                        }
                        //设置"全部"
                        County countyAll=new County();
                        countyAll.setCountyId("0");
                        countyAll.setCountyName("全部");
                        // Inserted at index 0 after the loop, so "全部" with id "0" always comes
                        // first, e.g. counties A, B become 全部, A, B.
                        countys.add(0, countyAll);
                        city.setCountyList(countys);
                        cities.add(city);
                    }else{
                        //无区县信息，设置"其他"
                        County county =new County();
                        county.setCountyId("0");
                        county.setCountyName("其他");
                        countys.add(county);
                        city.setCountyList(countys);
                        cities.add(city);
                    }
                }
                //设置"全部"
                City cityAll=new City();
                // An extra city "全部" with id "0" goes first, carrying only a "全部" county so the
                // third column is never empty for it.
                cityAll.setCityId("0");
                cityAll.setCityName("全部");
                List<County> countys=new ArrayList<>();
                County county =new County();
                county.setCountyId("0");
                county.setCountyName("全部");
                countys.add(county);
                cityAll.setCountyList(countys);
                cities.add(0, cityAll);
                //添加市级一系列数据
                province.setCityList(cities);
                provinces.add(province);
            }else {
                //无市级信息，设置"其他"
                City city =new City();
                // A province with no city map still gets one city "其他" holding one county "其他", so
                // every level below a province is non-empty.
                city.setCityId("0");
                city.setCityName("其他");
                List<County> countys=new ArrayList<>();
                County county =new County();
                county.setCountyId("0");
                county.setCountyName("其他");
                countys.add(county);
                city.setCountyList(countys);
                cities.add(city);
                province.setCityList(cities);
                provinces.add(province);
            }

        }
        TLog.d("provinceList.size():"+provinces.size());
        OptionsItem optionsItem=new OptionsItem();
        // The cast holds because provinces was created as an ArrayList.
        options1Items = (ArrayList<Province>)provinces;
        optionsItem.setProvinces(options1Items);
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        for (int i=0;i<provinces.size();i++){//遍历省份
            ArrayList<City> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<County>> County_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            cityList.addAll(provinces.get(i).getCityList());//添加城市
            //遍历该省份的所有城市
            for (int j=0;j<provinces.get(i).getCityList().size();j++){
                // Each county list was built as an ArrayList above, so the cast below holds, and
                // index j here lines up with index j of cityList; e.g. a province with cities A
                // and B yields cityList 全部, A, B and three county lists.
                ArrayList<ArrayList<County>> AreaList;
                AreaList = new ArrayList<>();
                //该城市对应地区所有数据
                AreaList.add((ArrayList<County>) provinces.get(i).getCityList().get(j).getCountyList());

                //添加该省所有地区数据
                County_AreaList.addAll(AreaList);
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(County_AreaList);
        }
        optionsItem.setArrayListCitys(options2Items);
        optionsItem.setListArrayListCountys(options3Items);
        return optionsItem;
    }
}
