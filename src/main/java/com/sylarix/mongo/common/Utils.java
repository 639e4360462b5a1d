package com.sylarix.mongo.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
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
            // A superclass field does not replace a subclass field of the same name.
            Field[] superFields = from.getClass().getSuperclass().getDeclaredFields();
            for (int i=0;i<superFields.length;i++){
                superFields[i].setAccessible(true);
                Object value = superFields[i].get(from);
                if (!fMap.containsKey(superFields[i].getName())) {
                    fMap.put(superFields[i].getName(),value);
                }
            }
            Field[] props = to.getClass().getDeclaredFields();
            for(int i=0;i<props.length;i++){
                props[i].setAccessible(true);
                String name = props[i].getName();

                // A static field of `to` and a field with no same-named field in `from` keep
                // their value.
                if (!Modifier.isStatic(props[i].getModifiers()) && fMap.containsKey(name)) {
                    props[i].set(to,fMap.get(name));
                }

            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

}
