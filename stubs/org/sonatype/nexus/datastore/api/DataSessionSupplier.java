// Stand-in for the host's data store: MyBatis over an in-memory H2 database of this supplier's own.
package org.sonatype.nexus.datastore.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sql.DataSource;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.reflection.factory.DefaultObjectFactory;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.h2.jdbcx.JdbcDataSource;
import org.joda.time.DateTime;
import org.sonatype.nexus.common.collect.NestedAttributesMap;
import org.sonatype.nexus.common.entity.Continuation;
import org.sonatype.nexus.common.entity.ContinuationAware;
import org.springframework.core.annotation.AnnotationUtils;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A DAO is registered on first use from the XML beside it, after the DAOs it {@link Expects}, and
 * its "createSchema" statement runs then. A {@link SchemaTemplate} DAO takes the XML of the
 * interface that carries the annotation, with the variable set to the DAO's name less that
 * interface's name, lower-cased: Maven2ComponentTagDAO gives "maven2". Each DAO call runs in a
 * session of its own and commits before it returns.
 */
public class DataSessionSupplier
{
  private static final AtomicInteger DATABASES = new AtomicInteger();

  private static final String DUPLICATE_KEY_STATE = "23505";

  private final SqlSessionFactory sessionFactory;

  private final Set<Class<?>> registered = new HashSet<>();

  public DataSessionSupplier() {
    JdbcDataSource dataSource = new JdbcDataSource();
    dataSource.setURL("jdbc:h2:mem:nexus" + DATABASES.incrementAndGet() + ";DB_CLOSE_DELAY=-1");
    Configuration configuration =
        new Configuration(new Environment("nexus", new JdbcTransactionFactory(), dataSource));
    configuration.setMapUnderscoreToCamelCase(true);
    configuration.setObjectFactory(new ContinuationObjectFactory());
    configuration.getTypeHandlerRegistry().register(NestedAttributesMap.class, new AttributesTypeHandler());
    configuration.getTypeHandlerRegistry().register(DateTime.class, new DateTimeTypeHandler());
    sessionFactory = new SqlSessionFactoryBuilder().build(configuration);
  }

  public DataSource getDataSource() {
    return sessionFactory.getConfiguration().getEnvironment().getDataSource();
  }

  public <T extends ContentDataAccess> T access(final Class<T> daoClass) {
    register(daoClass);
    return daoClass.cast(Proxy.newProxyInstance(daoClass.getClassLoader(), new Class<?>[]{daoClass},
        (proxy, method, args) -> {
          try (SqlSession session = sessionFactory.openSession()) {
            Object result = method.invoke(session.getMapper(daoClass), args);
            session.commit();
            return result;
          }
          catch (InvocationTargetException e) {
            throw translate(e.getCause());
          }
        }));
  }

  private static Throwable translate(final Throwable error) {
    for (Throwable cause = error; cause != null; cause = cause.getCause()) {
      if (cause instanceof SQLException && DUPLICATE_KEY_STATE.equals(((SQLException) cause).getSQLState())) {
        return new DuplicateKeyException(error);
      }
    }
    return error;
  }

  private synchronized void register(final Class<? extends ContentDataAccess> daoClass) {
    if (!registered.add(daoClass)) {
      return;
    }
    Expects expects = AnnotationUtils.findAnnotation(daoClass, Expects.class);
    if (expects != null) {
      for (Class<? extends ContentDataAccess> expected : expects.value()) {
        register(expected);
      }
    }
    SchemaTemplate template = AnnotationUtils.findAnnotation(daoClass, SchemaTemplate.class);
    Class<?> source = daoClass;
    while (template != null && !source.isAnnotationPresent(SchemaTemplate.class)) {
      source = source.getInterfaces()[0];
    }
    String xml = readXml(source);
    if (source != daoClass) {
      String value = daoClass.getSimpleName().replace(source.getSimpleName(), "").toLowerCase(Locale.ENGLISH);
      xml = xml.replace("${" + template.value() + "}", value)
          .replace("namespace=\"" + source.getName() + "\"", "namespace=\"" + daoClass.getName() + "\"");
    }
    Configuration configuration = sessionFactory.getConfiguration();
    new XMLMapperBuilder(new ByteArrayInputStream(xml.getBytes(UTF_8)), configuration,
        daoClass.getName() + ".xml", configuration.getSqlFragments()).parse();
    try (SqlSession session = sessionFactory.openSession()) {
      session.getMapper(daoClass).createSchema();
      session.commit();
    }
  }

  private static String readXml(final Class<?> type) {
    String resource = type.getName().replace('.', '/') + ".xml";
    try (InputStream in = type.getClassLoader().getResourceAsStream(resource)) {
      if (in == null) {
        throw new IllegalStateException("Missing " + resource);
      }
      return new String(in.readAllBytes(), UTF_8);
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Lets a DAO method return a {@link Continuation}: MyBatis fills it as it fills a list.
   */
  private static class ContinuationObjectFactory
      extends DefaultObjectFactory
  {
    @Override
    public <T> boolean isCollection(final Class<T> type) {
      return type == Continuation.class || super.isCollection(type);
    }

    @Override
    public <T> T create(final Class<T> type, final List<Class<?>> argTypes, final List<Object> args) {
      return type == Continuation.class ? type.cast(new ContinuationList<>()) : super.create(type, argTypes, args);
    }
  }

  private static class ContinuationList<T>
      extends ArrayList<T>
      implements Continuation<T>
  {
    @Override
    public String nextContinuationToken() {
      return isEmpty() ? null : ((ContinuationAware) get(size() - 1)).nextContinuationToken();
    }
  }

  /**
   * Attributes are kept as their JSON text.
   */
  private static class AttributesTypeHandler
      extends BaseTypeHandler<NestedAttributesMap>
  {
    private static final ObjectMapper JSON = new ObjectMapper();

    @Override
    public void setNonNullParameter(
        final PreparedStatement ps, final int i, final NestedAttributesMap parameter, final JdbcType jdbcType)
        throws SQLException
    {
      try {
        ps.setString(i, JSON.writeValueAsString(parameter.backing()));
      }
      catch (IOException e) {
        throw new SQLException(e);
      }
    }

    @Override
    public NestedAttributesMap getNullableResult(final ResultSet rs, final String columnName) throws SQLException {
      return read(rs.getString(columnName));
    }

    @Override
    public NestedAttributesMap getNullableResult(final ResultSet rs, final int columnIndex) throws SQLException {
      return read(rs.getString(columnIndex));
    }

    @Override
    public NestedAttributesMap getNullableResult(final CallableStatement cs, final int columnIndex)
        throws SQLException
    {
      return read(cs.getString(columnIndex));
    }

    @SuppressWarnings("unchecked")
    private static NestedAttributesMap read(final String json) throws SQLException {
      try {
        return json == null ? null : new NestedAttributesMap("attributes", JSON.readValue(json, Map.class));
      }
      catch (IOException e) {
        throw new SQLException(e);
      }
    }
  }

  private static class DateTimeTypeHandler
      extends BaseTypeHandler<DateTime>
  {
    @Override
    public void setNonNullParameter(
        final PreparedStatement ps, final int i, final DateTime parameter, final JdbcType jdbcType)
        throws SQLException
    {
      ps.setTimestamp(i, new Timestamp(parameter.getMillis()));
    }

    @Override
    public DateTime getNullableResult(final ResultSet rs, final String columnName) throws SQLException {
      return read(rs.getTimestamp(columnName));
    }

    @Override
    public DateTime getNullableResult(final ResultSet rs, final int columnIndex) throws SQLException {
      return read(rs.getTimestamp(columnIndex));
    }

    @Override
    public DateTime getNullableResult(final CallableStatement cs, final int columnIndex) throws SQLException {
      return read(cs.getTimestamp(columnIndex));
    }

    private static DateTime read(final Timestamp timestamp) {
      return timestamp == null ? null : new DateTime(timestamp.getTime());
    }
  }
}
