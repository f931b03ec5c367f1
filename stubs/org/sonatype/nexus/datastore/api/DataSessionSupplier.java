// Stand-in for the host's data store: MyBatis over an in-memory H2 database of this supplier's own.
package org.sonatype.nexus.datastore.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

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

  private static final ObjectMapper JSON = new ObjectMapper();

  private final SqlSessionFactory sessionFactory;

  private final Set<Class<?>> registered = new HashSet<>();

  public DataSessionSupplier() {
    JdbcDataSource dataSource = new JdbcDataSource();
    dataSource.setURL("jdbc:h2:mem:nexus" + DATABASES.incrementAndGet() + ";DB_CLOSE_DELAY=-1");
    Configuration configuration =
        new Configuration(new Environment("nexus", new JdbcTransactionFactory(), dataSource));
    configuration.setMapUnderscoreToCamelCase(true);
    configuration.setObjectFactory(new ContinuationObjectFactory());
    // attributes are kept as their JSON text
    configuration.getTypeHandlerRegistry().register(NestedAttributesMap.class, new ConvertingTypeHandler<>(String.class,
        attributes -> toJson(attributes.backing()), json -> new NestedAttributesMap("attributes", fromJson(json))));
    configuration.getTypeHandlerRegistry().register(DateTime.class, new ConvertingTypeHandler<>(OffsetDateTime.class,
        time -> time.toDate().toInstant().atOffset(ZoneOffset.UTC),
        time -> new DateTime(time.toInstant().toEpochMilli())));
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
      xml = xml.replace("${" + template.value() + "}", templateValue(daoClass, source))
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

  private static String toJson(final Map<String, Object> value) {
    try {
      return JSON.writeValueAsString(value);
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> fromJson(final String json) {
    try {
      return JSON.readValue(json, Map.class);
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * The value of a template DAO's variable: the DAO's name less the template's, lower-cased.
   */
  public static String templateValue(final Class<?> daoClass, final Class<?> template) {
    return daoClass.getSimpleName().replace(template.getSimpleName(), "").toLowerCase(Locale.ENGLISH);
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
   * Converts a value to what its column holds and back.
   */
  private static class ConvertingTypeHandler<T, C>
      extends BaseTypeHandler<T>
  {
    private final Class<C> columnType;

    private final Function<T, C> toColumn;

    private final Function<C, T> fromColumn;

    ConvertingTypeHandler(final Class<C> columnType, final Function<T, C> toColumn, final Function<C, T> fromColumn) {
      this.columnType = columnType;
      this.toColumn = toColumn;
      this.fromColumn = fromColumn;
    }

    @Override
    public void setNonNullParameter(final PreparedStatement ps, final int i, final T parameter, final JdbcType jdbcType)
        throws SQLException
    {
      ps.setObject(i, toColumn.apply(parameter));
    }

    @Override
    public T getNullableResult(final ResultSet rs, final String columnName) throws SQLException {
      return convert(rs.getObject(columnName, columnType));
    }

    @Override
    public T getNullableResult(final ResultSet rs, final int columnIndex) throws SQLException {
      return convert(rs.getObject(columnIndex, columnType));
    }

    @Override
    public T getNullableResult(final CallableStatement cs, final int columnIndex) throws SQLException {
      return convert(cs.getObject(columnIndex, columnType));
    }

    private T convert(final C value) {
      return value == null ? null : fromColumn.apply(value);
    }
  }
}
