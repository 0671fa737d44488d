/*
 * Exercises generated messages and their builders. The tests check copy-on-write between a builder
 * and the messages it has built, static setters that change a builder's message field in place,
 * default values of unset fields, and the dynamicMethod hooks. Every test starts from shared
 * default instances, and the last assert checks that changes made through a builder never reach
 * the default.
 */
package app.analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.measurement.ComparisonType;
import java.util.Arrays;
import org.junit.Test;

public class ProtoMessagesTest {

  @Test
  public void eventBuilderCopiesABuiltMessageBeforeChangingIt() {
    EventBuilder2 builder = EventData.getDefaultInstance().createBuilder();
    EventParamBuilder param = EventParam.getDefaultInstance().createBuilder();
    // Each setter returns the builder, so calls chain; the same param builder is added twice,
    // giving two params.
    builder.setLabel("first").setIdentifier("id").setStartTime(5L).addParams(param).addParams(param);
    EventData built = builder.build();

    // assertSame shows each call returns the same builder. The asserts after it show the builder's
    // changes stay out of the built message, which keeps "first", "id" and 2 params while the
    // builder reads "second", "" and 1.
    assertSame(builder, builder.setLabel("second").removeParams(0).clearStartTime().clearIdentifier());
    assertEquals("first", built.getLabel());
    assertEquals("id", built.getIdentifier());
    assertEquals(2, built.getParamsCount());
    assertEquals("second", builder.getLabel());
    // A cleared string field reads back as an empty string, not null.
    assertEquals("", builder.getIdentifier());
    assertEquals(1, builder.getParamsCount());
    try {
      // A built message's repeated field is frozen, so add throws.
      built.getParamsList().add(param.build());
      fail("a built message's list changed");
    } catch (UnsupportedOperationException expected) {
    }
  }

  @Test
  public void containerBuilderAddsBuiltItems() {
    ItemSetBuilder item = ItemSet.newBuilder();
    // The static setters write straight into the builder's message field, without going through a
    // builder method.
    ItemSet.setName(item.message, "item");
    ItemSet.setCount(item.message, 3L);
    ContainerBuilder container = new ContainerBuilder().addItem(item).setName("list");

    assertEquals("list", container.getName());
    assertEquals(1, container.getItemsCount());
    assertEquals("item", container.getItem(0).getName());
    assertTrue(container.getItem(0).hasCount());

    // Takes the message a new builder holds and changes it in place below.
    ItemSet set = ItemSet.getDefaultInstance().createBuilder().message;
    // The same item is added twice and counted twice, so duplicates are kept.
    ItemSet.addAllItems(set, Arrays.asList(container.getItem(0), container.getItem(0)));
    ItemSet.clearCount(set);
    assertEquals(2, set.getItemsCount());
    assertFalse(set.hasCount());
  }

  @Test
  public void messagesAnswerTheRuntime() {
    ProtoMessage proto = ProtoMessage.getDefaultInstance();
    // Code 4 yields a new object and code 6 the default instance itself.
    assertNotSame(proto, proto.dynamicMethod(4, null, null));
    assertSame(proto, proto.dynamicMethod(6, null, null));
    assertTrue(proto.createBuilder().build() instanceof ProtoMessage);
    assertTrue(ComparisonFilter.getDefaultInstance().createBuilder().build() instanceof ComparisonFilter);
    // An unset enum field reads as UNKNOWN_COMPARISON_TYPE.
    assertEquals(ComparisonType.UNKNOWN_COMPARISON_TYPE, ComparisonFilter.getDefaultInstance().getComparisonType());

    TimestampBuilder timestamp = EventTimestamp.newBuilder();
    EventTimestamp.setSeconds(timestamp.message, 7);
    // Setting seconds marks only seconds as present; millis stays absent.
    assertTrue(timestamp.build().hasSeconds());
    assertFalse(timestamp.build().hasMillis());

    ExperimentConfig config = ExperimentConfig.getDefaultInstance().createBuilder().message;
    ExperimentConfig.setLabel(config, "x");
    assertTrue(config.hasLabel());
    // Setting the label on the builder's message left the shared default untouched.
    assertFalse(ExperimentConfig.getDefaultInstance().hasLabel());
  }
}
