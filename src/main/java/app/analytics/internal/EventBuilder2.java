/*
 * Assembles EventData messages through chained calls: each mutator first makes sure the builder
 * owns its message, then passes the held message and the argument to the matching static EventData
 * method and returns this. Ownership rests on the inherited messageShared flag. The first mutation
 * after that flag is set calls copyMessage and clears it, and later mutations write directly.
 * Readers such as getLabel, getParamsCount or getRetryValue query the held message without the
 * guard, so reads never trigger a copy. List fields come back as unmodifiable lists and change
 * only through the add, set, remove and clear methods.
 */
package app.analytics.internal;

import java.util.Collections;
import java.util.List;

public final class EventBuilder2 extends AbstractBuilder<EventData, EventBuilder2>
{
	public EventBuilder2()
	{
		super(EventData.getDefaultInstance());
	}

	/**
	 * The marker argument is never read; this constructor starts from the same EventData default
	 * instance as the no-argument one.
	 */
	public EventBuilder2(marker.ConstructorMarker builder)
	{
		super(EventData.getDefaultInstance());
	}

	public final EventBuilder2 clearAction() {
		// Copy-on-write guard found in every mutator: copyMessage must run before the EventData
		// call and the flag is cleared right after, so in a run of chained setters only the first
		// one copies.
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearAction(message);
		return this;
	}

	public final EventBuilder2 setOriginTimestamp(long value)
	{
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setOriginTimestamp(message, value);
		// Returning this allows chaining; in builder.setOrigin(o).setTimestamp(t), if
		// messageShared is set beforehand, setOrigin makes the copy and setTimestamp finds the
		// flag false and writes directly.
		return this;
	}

	public final EventBuilder2 setAction(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setAction(message, value);
		return this;
	}

	public final EventBuilder2 clearOrigin() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearOrigin(message);
		return this;
	}

	public final EventBuilder2 clearName() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearName(message);
		return this;
	}

	public final EventBuilder2 setTimestamp(long value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setTimestamp(message, value);
		return this;
	}

	public final EventBuilder2 setActive(boolean value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setActive(message, value);
		return this;
	}

	public final EventBuilder2 clearTimestamp() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearTimestamp(message);
		return this;
	}

	public final EventBuilder2 clearActive() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearActive(message);
		return this;
	}

	public final EventBuilder2 setOrigin(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setOrigin(message, value);
		return this;
	}

	public final EventBuilder2 clearValue() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearValue(message);
		return this;
	}

	/**
	 * The value goes to EventData unchanged; this builder checks no range, so a negative or zero
	 * duration is passed on as given.
	 */
	public final EventBuilder2 setDuration(long value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setDuration(message, value);
		return this;
	}

	public final EventBuilder2 setCount(int value)
	{
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setCount(message, value);
		return this;
	}

	public final EventBuilder2 setLabel(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setLabel(message, value);
		return this;
	}

	public final EventBuilder2 clearLabel() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearLabel(message);
		return this;
	}

	/**
	 * Reads without the copy guard, so calling it on a builder whose message is still shared
	 * leaves messageShared set.
	 */
	public final String getLabel() {
		return message.getLabel();
	}

	public final EventBuilder2 setDescription(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setDescription(message, value);
		return this;
	}

	public final EventBuilder2 setEnabled(boolean value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setEnabled(message, value);
		return this;
	}

	/**
	 * Any Iterable of EventTag is accepted, and the whole batch reaches EventData.addAllTags in a
	 * single call after one guard check.
	 */
	public final EventBuilder2 addAllTags(Iterable<? extends EventTag> values) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.addAllTags(message, values);
		return this;
	}

	public final EventBuilder2 clearTags() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearTags(message);
		return this;
	}

	public final EventBuilder2 clearSource() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearSource(message);
		return this;
	}

	public final EventBuilder2 setSourceName(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setSourceName(message, value);
		return this;
	}

	public final EventBuilder2 setSourceVersion(int value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setSourceVersion(message, value);
		return this;
	}

	public final EventBuilder2 clearSourceVersion() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearSourceVersion(message);
		return this;
	}

	/**
	 * Like setStartTime and setEndTime, the time is stored as passed, with no unit conversion in
	 * this builder.
	 */
	public final EventBuilder2 setExpireTime(long value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setExpireTime(message, value);
		return this;
	}

	public final EventBuilder2 setStartTime(long value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setStartTime(message, value);
		return this;
	}

	public final EventBuilder2 clearStartTime() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearStartTime(message);
		return this;
	}

	public final EventBuilder2 clearIdentifier() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearIdentifier(message);
		return this;
	}

	public final EventBuilder2 setPriority(int value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setPriority(message, value);
		return this;
	}

	public final EventBuilder2 setIdentifier(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setIdentifier(message, value);
		return this;
	}

	/**
	 * Takes boxed Integer values from any Iterable and forwards them together in one
	 * EventData.addAllCodes call.
	 */
	public final EventBuilder2 addAllCodes(Iterable<? extends Integer> values) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.addAllCodes(message, values);
		return this;
	}

	public final EventBuilder2 setSize(long value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setSize(message, value);
		return this;
	}

	public final EventBuilder2 setOffset(long value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setOffset(message, value);
		return this;
	}

	public final String getIdentifier() {
		return message.getIdentifier();
	}

	public final EventBuilder2 setName(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setName(message, value);
		return this;
	}

	public final EventBuilder2 setUrl(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setUrl(message, value);
		return this;
	}

	/**
	 * Collections.unmodifiableList makes add, set or remove on the returned list throw
	 * UnsupportedOperationException; edits must go through the params mutators so that the copy
	 * guard runs.
	 */
	public final List<EventParam> getParamsList() {
		return Collections.unmodifiableList(((EventData) message).getParamsList());
	}

	public final int getParamsCount() {
		return message.getParamsCount();
	}

	/**
	 * No bounds check here: the index goes straight to message.getParams, so pair it with
	 * getParamsCount.
	 */
	public final EventParam getParams(int index)
	{
		return message.getParams(index);
	}

	/**
	 * The EventParamBuilder is built when this method runs, and the resulting EventParam, not the
	 * builder, is stored at the given index.
	 */
	public final EventBuilder2 setParams(int index, EventParamBuilder param) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setParams(message, index, param.build());
		return this;
	}

	/**
	 * Same as setParams but appends; build() is called once per addParams call.
	 */
	public final EventBuilder2 addParams(EventParamBuilder param) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.addParams(message, param.build());
		return this;
	}

	public final EventBuilder2 addAllParams(Iterable<? extends EventParam> values) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.addAllParams(message, values);
		return this;
	}

	public final EventBuilder2 clearParams() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearParams(message);
		return this;
	}

	/**
	 * The guard runs before EventData.removeParams sees the index, so even a call that fails on
	 * its index has already cleared messageShared.
	 */
	public final EventBuilder2 removeParams(int index)
	{
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.removeParams(message, index);
		return this;
	}

	/**
	 * Read-only like getParamsList; changes go through addValue, setValues, removeValues or
	 * clearValues.
	 */
	public final List<EventValue> getValuesList() {
		return Collections.unmodifiableList(((EventData) message).getValuesList());
	}

	public final EventBuilder2 clearValues() {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.clearValues(message);
		return this;
	}

	public final int getValuesCount() {
		return message.getValuesCount();
	}

	/**
	 * addValues takes a String while addValue below takes an EventValue; both pass through the
	 * same guard but call different EventData methods.
	 */
	public final EventBuilder2 addValues(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.addValues(message, value);
		return this;
	}

	public final EventValue getValues(int index)
	{
		return message.getValues(index);
	}

	/**
	 * Takes an already built EventValue, unlike setParams and addParams, which take a builder.
	 */
	public final EventBuilder2 setValues(int index, EventValue value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setValues(message, index, value);
		return this;
	}

	public final EventBuilder2 addValueNames(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.addValueNames(message, value);
		return this;
	}

	public final EventBuilder2 addValue(EventValue value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.addValue(message, value);
		return this;
	}

	public final EventBuilder2 addNames(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.addNames(message, value);
		return this;
	}

	/**
	 * Builds the EventValueBuilder now and hands the result to EventData.addValue, the same call
	 * addValue makes.
	 */
	public final EventBuilder2 setValuesBuilder(EventValueBuilder builder) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.addValue(message, builder.build());
		return this;
	}

	public final EventBuilder2 setFlags(int value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setFlags(message, value);
		return this;
	}

	/**
	 * As with removeParams, the index is not checked here and the guard runs before
	 * EventData.removeValues.
	 */
	public final EventBuilder2 removeValues(int index)
	{
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.removeValues(message, index);
		return this;
	}

	public final EventBuilder2 addTags(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.addTags(message, value);
		return this;
	}

	public final EventBuilder2 setDelay(long value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setDelay(message, value);
		return this;
	}

	/**
	 * Like getDelayValue and getRetryValue below, this is a plain read that never copies the
	 * message.
	 */
	public final String getValueString() {
		return message.getValueString();
	}

	public final long getDelayValue() {
		return message.getDelayValue();
	}

	/**
	 * addFlags appends a String, while setFlags above sets an int; the two call separate EventData
	 * methods.
	 */
	public final EventBuilder2 addFlags(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.addFlags(message, value);
		return this;
	}

	public final EventBuilder2 setRetry(long value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setRetry(message, value);
		return this;
	}

	public final EventBuilder2 addLabels(String value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.addLabels(message, value);
		return this;
	}

	public final long getRetryValue() {
		return message.getRetryValue();
	}

	public final EventBuilder2 setTimeout(long value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setTimeout(message, value);
		return this;
	}

	/**
	 * Start and end times are set independently; nothing in this builder compares the value given
	 * to setEndTime with the one given to setStartTime.
	 */
	public final EventBuilder2 setEndTime(long value) {
		if (messageShared) { copyMessage(); messageShared = false; }
		EventData.setEndTime(message, value);
		return this;
	}
}
