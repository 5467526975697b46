/*
 * Reports whether any moment in a list carries media: it returns true at the first entity with
 * resource type 1 or a non-empty native image list, and false for a null or empty list.
 */
package com.cmcc.hbb.android.phone.teachers.main.util;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.List;

public class MomentUtils {
    
    public static boolean isContainsResource(List<ClassGroupEntity> entities){
        if (entities==null || entities.size()==0){
            return false;
        }
        
        for (ClassGroupEntity entity : entities){
            if (entity.getResource_type()==1){
                return true;
            }
    
            List<String> native_imgs = entity.getNative_images();
            if (native_imgs!=null && native_imgs.size() > 0){
                return true;
            }
        }

        return false;

    }
}
