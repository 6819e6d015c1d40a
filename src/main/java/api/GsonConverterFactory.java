/*
 * Converter factory that claims every request and response body type, so Retrofit never asks a
 * later factory for bodies. Requests are serialized by EncryptedRequestBodyConverter with a
 * lenient Gson built here with HTML escaping disabled. Responses are decrypted by
 * EncryptedResponseBodyConverter and parsed with the supplied Gson's adapter for the target type,
 * using the stored encryptionMode.
 */
package api;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {
  public final Gson gson;
  public final Gson htmlSafeGson;
  public final int encryptionMode;

  public static GsonConverterFactory createWithDefaultGson(int encryptionMode) {
    return create(new Gson(), encryptionMode);
  }

  public static GsonConverterFactory create(Gson gson, int encryptionMode) {
    return new GsonConverterFactory(gson, encryptionMode);
  }

  @Override
  @Nullable
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    return new EncryptedRequestBodyConverter<>(htmlSafeGson);
  }

  @Override
  @Nullable
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    return new EncryptedResponseBodyConverter<>(gson.getAdapter(TypeToken.get(type)), encryptionMode);
  }

  public GsonConverterFactory(Gson gson, int encryptionMode) {
    htmlSafeGson = new GsonBuilder().disableHtmlEscaping().setLenient().create();
    // A null gson is rejected with a RuntimeException; the internal Gson is built before this
    // check either way.
    if (gson != null) {
      this.gson = gson;
      this.encryptionMode = encryptionMode;
      return;
    }
    throw new RuntimeException("gson == null");
  }
}
