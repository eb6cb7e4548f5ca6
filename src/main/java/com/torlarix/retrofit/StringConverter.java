/*
 * Retrofit 1 converter that turns any response body into a plain String, whatever type was
 * requested.
 */
package com.torlarix.retrofit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class StringConverter implements Converter
{
/**
 * Reads line by line and appends the platform line separator after every line, including the last,
 * so "a\nb" becomes a, separator, b, separator; bytes are decoded with the default charset.
 */
public static String fromStream(InputStream in) throws IOException
{
BufferedReader reader = new BufferedReader(new InputStreamReader(in));
StringBuilder out = new StringBuilder();
String newLine = System.getProperty("line.separator");
String line;
while ((line = reader.readLine()) != null) {
out.append(line);
out.append(newLine);
}
return out.toString();
}

@Override
public Object fromBody(TypedInput typedInput, Type type) throws ConversionException {
String text = null;
try {
// A read failure is wrapped in a ConversionException instead of returning partial text.
text = fromStream(typedInput.in());
} catch (IOException e) {
throw new ConversionException(e);
}

return text;
}

@Override
public TypedOutput toBody(Object o) {
return null;
}
}
