package net.obnerel.msgtrans.iso;

import java.io.IOException;

import com.solab.iso8583.IsoMessage;
import com.solab.iso8583.IsoValue;
import com.solab.iso8583.MessageFactory;
import com.solab.iso8583.parse.ConfigParser;
import com.solab.iso8583.parse.FieldParseInfo;

/** The ISO 8583 wire format: j8583 parse guides from the classpath, used to pack too. */
public class TranslatorConfiguration extends MessageFactory<IsoMessage> {
	public TranslatorConfiguration(String resource) throws IOException {
		ConfigParser.configureFromClasspathConfig(this, resource);
	}

	/** @return the value of field num of a message of type, typed by the parse guide. */
	IsoValue value(int type, int num, String value) {
		FieldParseInfo info = parseMap.get(type).get(num);
		return new IsoValue(info.getType(), value, info.getLength());
	}
}
