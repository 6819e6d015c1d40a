/*
 * A Retrofit converter factory. For every request type it returns a DecodeRequestBodyConverter
 * that shares this factory's Gson. For every response type it asks Gson for a TypeAdapter and
 * wraps it in a DecodeResponseBodyConverter along with the decodeMode fixed at creation. Neither
 * method returns null, so Retrofit never consults factories added after this one for body
 * conversion.
 */
package cn.org.dalrifen.solterex.network;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 接口解密逻辑
 */
public class DecodeConverterFactory extends Converter.Factory {

    private final Gson gson;
    private final int decodeMode;

    // @formatter:off
    public static DecodeConverterFactory create(int decodeMode) {
        // Uses a default Gson with no custom type adapters.
        return create(new Gson(), decodeMode);
    }

    public static DecodeConverterFactory create(Gson gson, int decodeMode) {
        return new DecodeConverterFactory(gson, decodeMode);
    }

    private DecodeConverterFactory(Gson gson, int decodeMode) {
        // A null Gson is rejected here, so the converters never receive one.
        if (gson == null) throw new RuntimeException("gson == null");
        this.gson = gson;
        this.decodeMode = decodeMode;
    }
    // @formatter:on

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The Type and the annotations are ignored; every request body goes through the same
        // converter.
        return new DecodeRequestBodyConverter<>(gson);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved once for each declared return type, and the same decodeMode is
        // applied to every response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new DecodeResponseBodyConverter<>(adapter, decodeMode);
    }
}
