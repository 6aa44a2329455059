/*
 * Stand-in for the provider's ISO host, which can't be had here: a purchase within its balance
 * (cents) is debited, 39 "00" and 54 the new balance; a larger one gets 39 "51".
 */
package host;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.solab.iso8583.IsoMessage;
import com.solab.iso8583.IsoType;
import com.solab.iso8583.MessageFactory;
import com.solab.iso8583.parse.ConfigParser;

import net.obnerel.spil.transport.Transport;

public class IsoHost implements Transport {
	private MessageFactory<IsoMessage> factory = ConfigParser.createFromClasspathConfig("iso87.xml");
	private long balance;

	public IsoHost(long balance) throws IOException {
		this.balance = balance;
	}

	public InputStream message(byte[] bytes) throws Exception {
		IsoMessage resp = factory.createResponse(factory.parseMessage(bytes, 0));
		long amount = Long.parseLong(resp.getField(4).toString());
		if (amount <= balance) {
			balance -= amount;
			resp.setValue(39, "00", IsoType.ALPHA, 2);
			resp.setValue(54, String.format("%012d", balance), IsoType.LLLVAR, 0);
		} else {
			resp.setValue(39, "51", IsoType.ALPHA, 2);
		}
		return new ByteArrayInputStream(resp.writeData());
	}
}
