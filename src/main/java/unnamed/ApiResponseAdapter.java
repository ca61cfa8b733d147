/*
 * Serves as a Retrofit call adapter, a Retrofit body converter and a Gson object constructor, with
 * the stored Type driving each role. adapt starts the request at once by enqueueing a
 * CallbackAdapter on the Call, and returns the CallDelegate that wraps that same Call. convert
 * reads the whole body as text and parses it with fastjson into the stored type. construct builds
 * an empty EnumSet.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class ApiResponseAdapter implements CallAdapter, ObjectConstructor, Converter {
    /**
     * A value of 0 picks callback mode 0 in adapt; every other value, including the 3 set by the
     * no-argument constructor, picks mode 1.
     */
    public final int kind;
    public Type type;

    public ApiResponseAdapter() {
        this.kind = 3;
    }

    public ApiResponseAdapter(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override // retrofit2.CallAdapter
    public Object adapt(Call call) {
        CallDelegate callDelegate;
        switch (kind) {
            case 0:
                callDelegate = new CallDelegate(call);
                call.enqueue(new CallbackAdapter(callDelegate, 0));
                break;
            default:
                callDelegate = new CallDelegate(call);
                call.enqueue(new CallbackAdapter(callDelegate, 1));
                break;
        }
        return callDelegate;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        Type type = this.type;
        if (type instanceof ParameterizedType) {
            // Only the first type argument is used: for EnumSet<Color> it is Color.class, which
            // gives an empty set of that enum. A wildcard or type-variable argument is not a
            // Class, so it reaches the exception.
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }

    @Override // retrofit2.Converter
    public Object convert(Object obj) throws IOException {
        // string() reads the entire body into memory before parsing starts.
        return JSON.parseObject(((ResponseBody) obj).string(), this.type);
    }

    @Override // retrofit2.CallAdapter
    public Type responseType() {
        switch (kind) {
            case 0:
                return this.type;
            default:
                return this.type;
        }
    }
}
