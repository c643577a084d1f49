/*
 * Gson deserializer registered for a list of Merchant objects; its deserialize method ignores the
 * JSON element, target type and context, and returns null for every input.
 */
package com.zenviren.cheyoufuwu.network.parser;

import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

public class MerchantsDeserializer implements JsonDeserializer<List<Merchant>> {

	@Override
	public List<Merchant> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		return null;
	}

}
