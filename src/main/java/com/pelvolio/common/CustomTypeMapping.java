/*
 * Writes request values for a ksoap2 envelope. register maps the double type, the int and string
 * list types and each model class to this marshal, and writeInstance then serializes them. Doubles
 * become their text, lists become one int or string element per item, and models become one
 * element per non-null public instance field, base-class fields first, in the writer's current
 * namespace. Reading is not supported: readInstance always throws.
 */
package com.pelvolio.common;

import com.pelvolio.app.DeviceSignInfo;
import com.pelvolio.app.NoteDetail;
import com.pelvolio.app.NoteInfo;
import com.pelvolio.app.NotifyQuery;
import com.pelvolio.app.ObjectiveInfo;
import com.pelvolio.app.PostInfo;
import com.pelvolio.core.Member;
import com.pelvolio.core.MemberQuery;
import com.pelvolio.core.PageInfo;
import com.pelvolio.model.EvokedInfo;
import com.pelvolio.model.FeedbackInfo;
import com.pelvolio.model.FriendQuery;
import com.pelvolio.model.GroupInfo;
import com.pelvolio.model.NoteItem;
import com.pelvolio.model.PostItem;
import com.pelvolio.model.PostQuery;
import com.pelvolio.model.RegisterData;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * Lets the envelope write what the operations send beside plain values: doubles, the int[] and
 * string[] lists, and the model objects, each as one element per public field (base class fields
 * first), in the service namespace.
 */
public class CustomTypeMapping implements Marshal {
	/**
	 * register maps each class under its simple name, so that name is the type name used for it.
	 */
	private static final Class<?>[] MODELS = { LoginRequest.class, InfoQuery.class,
			DeviceSignInfo.class, NoteDetail.class, NoteInfo.class, NotifyQuery.class,
			ObjectiveInfo.class, PostInfo.class, Member.class, MemberQuery.class, PageInfo.class,
			EvokedInfo.class, FeedbackInfo.class, FriendQuery.class, GroupInfo.class,
			NoteItem.class, PostItem.class, PostQuery.class, RegisterData.class };

	@Override
	public Object readInstance(XmlPullParser parser, String namespace, String name,
			PropertyInfo expected) {
		throw new UnsupportedOperationException("replies are read as SoapObject");
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
		// Child elements take the namespace of the element the writer is currently inside.
		String ns = writer.getNamespace();
		if (instance instanceof Double) {
			writer.text(instance.toString());
		} else if (instance instanceof IntegerList || instance instanceof StringList) {
			// IntegerList items are written as int elements and StringList items as string
			// elements; the text comes from String.valueOf, so a null item becomes the text null.
			String item = instance instanceof IntegerList ? "int" : "string";
			for (Object o : (List<?>) instance)
				writer.startTag(ns, item).text(String.valueOf(o)).endTag(ns, item);
		} else {
			try {
				for (Field f : fieldsOf(instance.getClass())) {
					// Primitive fields box to a non-null value and are always written, while null
					// reference fields are left out. For a NotifyQuery this gives PageIndex and
					// PageSize first, then MemberId and OrderKey if it is set.
					Object value = f.get(instance);
					if (value != null)
						writer.startTag(ns, f.getName()).text(value.toString()).endTag(ns, f.getName());
				}
			} catch (IllegalAccessException e) {
				// A field that cannot be read surfaces as an IOException from the write.
				throw new IOException(e);
			}
		}
	}

	private static List<Field> fieldsOf(Class<?> type) {
		// Recurses up to the class just below Object, so the topmost base class's fields come
		// first; private and static fields such as serialVersionUID are skipped.
		List<Field> fields = type.getSuperclass() == Object.class ? new ArrayList<Field>()
				: fieldsOf(type.getSuperclass());
		for (Field f : type.getDeclaredFields())
			if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers()))
				fields.add(f);
		return fields;
	}

	@Override
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping(null, "double", Double.class, this);
		envelope.addMapping(null, "ArrayOfInt", IntegerList.class, this);
		envelope.addMapping(null, "ArrayOfString", StringList.class, this);
		for (Class<?> model : MODELS)
			envelope.addMapping(null, model.getSimpleName(), model, this);
	}
}
