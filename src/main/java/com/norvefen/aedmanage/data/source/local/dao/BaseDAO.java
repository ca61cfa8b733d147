/*
 * Generic ObjectBox access for models carrying objId, id, deleteFlag, deviceId and operateTime.
 * Before each save the record is stamped: a missing objId gets a random UUID, id 0 is derived from
 * the objId, deviceId is set to this install's id and operateTime to now. Downloaded lists are
 * split: rows with nonzero deleteFlag are removed locally and the rest are saved. Subclasses name
 * the objId property used by the objId lookups.
 */
package com.norvefen.aedmanage.data.source.local.dao;

import android.text.TextUtils;

import com.norvefen.aedmanage.data.model.local.BaseModel;
import com.norvefen.aedmanage.data.source.local.ObjectBox;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.util.Logger;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 基础数据库操作
 */
public abstract class BaseDAO <T extends BaseModel>{

    public static final String PAGE_INDEX = "index";
    public static final int PAGE_SIZE = 10;

    /**
     * Raw Box, so getById casts its result to T.
     */
    public final Box box;

    public BaseDAO(Class<T> tClass) {
        BoxStore boxStore = ObjectBox.get();
        // ObjectBox.init must have run first; otherwise the store is null and this line throws.
        box = boxStore.boxFor(tClass);
    }

    /**
     * 子类必须实现， 作为查询条件, key值属性
     */
    public abstract Property<T> getObjProperty();

    /**
     * Returns the first matching id, or -1 when no record has this objId.
     */
    public long findIdByObjId(String objId){
        QueryBuilder<T> builder = box.query();
        builder.equal(getObjProperty(), objId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<T> query = builder.build();
        long[] ids = query.findIds();
        if(ids.length > 0)
            return ids[0];
        else
            return -1;
    }

    /**
     * 根据UID获取ID
     * @param oID
     * @return UUID高64位去掉符号位后的非负long值
     */
    public final long generateIdFromUID(String oID) {
        // Hashes the objId's bytes into a name-based MD5 UUID and keeps its high 64 bits with the
        // sign bit cleared. The same objId therefore always maps to the same non-negative id. Null
        // or empty returns 0.
        if(!TextUtils.isEmpty(oID)){
            byte array[] = oID.getBytes();

            UUID uuid = UUID.nameUUIDFromBytes(array);

            long id = uuid.getMostSignificantBits();

            // Clears the sign bit; for example, 0xF000000000000001 becomes 0x7000000000000001.
            id     = id & 0x7fffffffffffffffL;

            return id;
        }else {
            return 0;
        }
    }

    /**
     * 数据前处理
     * @param t
     * @return
     */
    public T getData(T t){
        // A record without an objId is treated as new: it gets a UUID, the id derived from it and
        // deleteFlag 0.
        if(TextUtils.isEmpty(t.objId)){
            t.objId = UUID.randomUUID().toString();
            t.id = generateIdFromUID(t.objId);
            t.deleteFlag = 0;
        }

        if(TextUtils.isEmpty(t.deviceId)){
            t.deviceId = PreferenceSource.getDeviceId();
        }
        // operateTime is refreshed on every save, whether the record is new or not.
        t.operateTime = new Date();

        //主键为0时根据objId生成主键
        if(t.id == 0){
            t.deviceId = PreferenceSource.getDeviceId();
            t.id = generateIdFromUID(t.objId);
        } else {
            t.deviceId = PreferenceSource.getDeviceId();
        }
        return t;
    }

    /**
     * 保存或更新所有记录
     * @return
     */
    public boolean saveOrUpdate(List<T> items){
        // Null or empty input does nothing and still returns true. Otherwise each item is stamped,
        // and all are written in one put.
        if(items == null || items.size() <= 0)
            return true;
        for (T item : items){
            getData(item);
        }
        box.put(items);

        return true;
    }

    /**
     * @param t
     * @return
     */
    public long saveOrUpdate(T t){
        if(TextUtils.isEmpty(t.objId)){
            t.objId = UUID.randomUUID().toString();
            t.id = generateIdFromUID(t.objId);
            // Unlike getData, a new record whose deleteFlag is already 1 keeps it; any other value
            // becomes 0.
            if(t.deleteFlag != 1)
                t.deleteFlag = 0;
        }

        if(TextUtils.isEmpty(t.deviceId)){
            t.deviceId = PreferenceSource.getDeviceId();
        }
        t.operateTime = new Date();

        //主键为0时根据objId生成主键
        if(t.id == 0){
            t.deviceId = PreferenceSource.getDeviceId();
            t.id = generateIdFromUID(t.objId);

        } else{
            t.deviceId = PreferenceSource.getDeviceId();
        }


        // Returns the id ObjectBox reports for this put.
        long result = box.put(t);

        return result;
    }

    /**
     * 批量下载成功后执行
     * @param listDownloaded
     * @return
     */
    public boolean insertDownloaded(List<T> listDownloaded){
        //过滤记录
        List<T> list = new ArrayList<>();
        //已逻辑删除的记录
        List<T> listDelete = new ArrayList<>();
        // Deleted rows without an objId are neither removed nor saved. For the others, the id is
        // recomputed so it equals what a save derives from that objId.
        for(T item : listDownloaded){
            if(item.deleteFlag == 0){
                list.add(item);
            }else {

                if(!TextUtils.isEmpty(item.objId)) {
                    item.id = generateIdFromUID(item.objId);
                    Logger.i("BaseDAO", "listDelete add " + item.getClass().getSimpleName() +
                            " : " + item.objId);
                    listDelete.add(item);
                }
            }
        }
        //删除服务器的删除记录
        if(listDelete.size() > 0){
            // Deletions run before the live rows are saved.
            delete(listDelete);
        }

        return saveOrUpdate(list);
    }


    /**
     * 根据id删除
     * @param id
     * @return
     */
    public boolean deleteById(long id){
        // Soft delete: the record stays in the box with deleteFlag 1 and is written back without
        // restamping. Returns false when no record has this id.
        T t = getById(id);
        if(t != null){
            t.deleteFlag = 1;
            box.put(t);
            return true;
        }
        return false;
    }

    /**
     * list删除
     * @param list
     */
    public void delete(List<T> list){
        // Failures are logged and swallowed, so insertDownloaded goes on to save the live rows.
        try {
            box.remove(list);
        }catch (Exception e){
            Logger.e("BaseDAO", "delete " + list.getClass().getSimpleName() ,e);
        }
    }

    /**
     * 根据ID获取Model
     * @param id
     * @return
     */
    public T getById(long id) {
        // Returns null when no record has this id.
        return (T) box.get(id);
    }

    /**
     * 根据objId查找
     * @param objId
     * @return
     */
    public T getByObjId(String objId){
        // Returns the first record with this objId whatever its deleteFlag, or null.
        QueryBuilder<T> builder = box.query();
        builder.equal(getObjProperty(), objId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<T> query = builder.build();
        return query.findFirst();
    }
}
