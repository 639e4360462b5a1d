package com.sylarix.mongo.common;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class Utils {

    /**
     * 按字段名把 from（含其父类）的字段值复制到 to 自身声明的字段
     */
    public static void simpleCopy(Object from,Object to){
        try {
            Map fMap = new HashMap();
            Field[] fields  = from.getClass().getDeclaredFields();
            for (int i=0;i<fields.length;i++){
                fields[i].setAccessible(true);
                Object value = fields[i].get(from);
                fMap.put(fields[i].getName(),value);
            }
            // Superclass values are put into the map last, so they overwrite a subclass field of
            // the same name.
            Field[] fields2 = from.getClass().getSuperclass().getDeclaredFields();
            for (int i=0;i<fields2.length;i++){
                fields2[i].setAccessible(true);
                Object value = fields2[i].get(from);
                fMap.put(fields2[i].getName(),value);
            }
            Field[] props = to.getClass().getDeclaredFields();
            for(int i=0;i<props.length;i++){
                props[i].setAccessible(true);
                String name = props[i].getName();

                // A field of `to` with no same-named field in `from` is set to null. For a
                // primitive field this throws IllegalArgumentException, which the catch below does
                // not handle.
                props[i].set(to,fMap.get(name));

            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

}
