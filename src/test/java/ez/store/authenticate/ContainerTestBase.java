package ez.store.authenticate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Starts the module once for all tests (the same container the server runs) and hands out
 * remote services as a client sees them, and local managers as the beans see them.
 */
public abstract class ContainerTestBase {

	private static Context container;

	private static Context client;

	private static synchronized void start() throws NamingException {
		if (container == null) {
			container = new InitialContext(Server.containerProperties());
			Properties properties = new Properties();
			properties.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
			properties.put(Context.PROVIDER_URL, "ejbd://127.0.0.1:" + Server.port());
			client = new InitialContext(properties);
		}
	}

	/** A service as a remote client calls it, e.g. remote("UserServiceBean"). */
	@SuppressWarnings("unchecked")
	protected static <T> T remote(String beanName) throws NamingException {
		start();
		return (T) client.lookup(beanName + "Remote");
	}

	/** A manager bean through its local interface, e.g. local("RoleManagerBean"). */
	@SuppressWarnings("unchecked")
	protected static <T> T local(String beanName) throws NamingException {
		start();
		return (T) container.lookup(beanName + "Local");
	}

	/** A text no earlier run has used, so tests need no empty tables. */
	protected static String unique(String prefix) {
		return prefix + System.nanoTime();
	}

	private static DataSource dataSource() throws NamingException {
		start();
		return (DataSource) container.lookup("openejb:Resource/authenticateDS");
	}

	/** Inserts a fixture row no bean writes (e.g. tbl_use_cases) and gives its generated id. */
	protected static long insert(String sql, Object... values) throws Exception {
		try (Connection connection = dataSource().getConnection();
				PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			statement.executeUpdate();
			ResultSet keys = statement.getGeneratedKeys();
			keys.next();
			return keys.getLong(1);
		}
	}

	/** Runs a statement outside the beans, e.g. to take a table away so that a bean's query fails. */
	protected static void execute(String sql) throws Exception {
		try (Connection connection = dataSource().getConnection(); Statement statement = connection.createStatement()) {
			statement.execute(sql);
		}
	}
}
