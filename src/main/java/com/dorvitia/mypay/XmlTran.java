/*
 * Loads the name and value of every item element in the asset into a map, through one shared
 * instance, and answers lookups from that map. init must run before getString, which gives null
 * for a name that was never loaded.
 */
package com.dorvitia.mypay;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;

/**
 * The pay module's settings, read from assets/payconfig.xml: {@code <item name="..." value="..."/>}.
 */
public class XmlTran {
	static XmlTran instance;
	final HashMap<String,String> values=new HashMap<String,String>();
	public static XmlTran getInstance(){
		if(instance==null)
			instance=new XmlTran();
		return instance;
	}
	public void init(Context context){
		try(InputStream in=context.getAssets().open("payconfig.xml")){
			XmlPullParser parser=Xml.newPullParser();
			parser.setInput(in,"UTF-8");
			// next() advances before the check, so START_DOCUMENT is skipped. Item start tags are
			// read at any depth, and a later duplicate name overwrites an earlier one.
			while(parser.next()!=XmlPullParser.END_DOCUMENT){
				if(parser.getEventType()==XmlPullParser.START_TAG&&parser.getName().equals("item"))
					values.put(parser.getAttributeValue(null,"name"),parser.getAttributeValue(null,"value"));
			}
		}catch(Exception e){
			// Any open or parse failure, a missing asset included, becomes an unchecked exception,
			// so callers need no checked handling and a bad file shows at once; try-with-resources
			// closes the stream either way.
			throw new IllegalStateException("payconfig.xml",e);
		}
	}
	public String getString(String name){
		return values.get(name);
	}
}
