package ez.store.authenticate;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * Boots the embedded EJB container on this module with remote access (ejbd on 127.0.0.1:4201),
 * so that clients can look up e.g. "UserServiceBeanRemote" through
 * org.apache.openejb.client.RemoteInitialContextFactory.
 */
public class Server {

	/** The ejbd port: 4201 unless the system property ejbd.port says otherwise. */
	public static String port() {
		return System.getProperty("ejbd.port", "4201");
	}

	public static Properties containerProperties() {
		Properties properties = new Properties();
		properties.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		properties.put("openejb.embedded.remotable", "true");
		properties.put("ejbd.bind", "127.0.0.1");
		properties.put("ejbd.port", port());
		properties.put("ejbd.disabled", "false");
		properties.put("ejbds.disabled", "true");
		return properties;
	}

	public static void main(String[] args) throws Exception {
		new InitialContext(containerProperties());
		System.out.println("Security module ready: ejbd://127.0.0.1:" + port());
		Thread.currentThread().join();
	}
}
