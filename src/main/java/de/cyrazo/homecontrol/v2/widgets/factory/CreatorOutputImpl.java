/*
 * Wraps a list of widget Outputs and splits it by Output.isSuccess into failed ids and successful
 * outputs, recomputing both on every call. empty() and the no-argument constructor start from a
 * new empty list.
 */
package de.cyrazo.homecontrol.v2.widgets.factory;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.Util;

import java.util.ArrayList;
import java.util.List;

public class CreatorOutputImpl implements CreatorOutput {
    public static CreatorOutputImpl empty() {
        return new CreatorOutputImpl();
    }

    private final List<Output> outputs;

    @Override public List<Output> getOutputs() {
        return outputs;
    }

    @Override public List<String> getFailedIds() {
        return Util.toList(Stream.of(getOutputs()).filter(item -> !item.isSuccess()).map(Output::getId));
    }

    @Override public List<Output> getSuccessFullOutputs() {
        return Util.filter(getOutputs(), value -> value.isSuccess());
    }

    public CreatorOutputImpl(List<Output> outputs) {
        this.outputs = outputs;
    }

    public CreatorOutputImpl() {
        outputs = new ArrayList<>();
    }
}
