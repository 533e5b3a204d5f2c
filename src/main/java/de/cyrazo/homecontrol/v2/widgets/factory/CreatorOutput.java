package de.cyrazo.homecontrol.v2.widgets.factory;

import java.util.List;

public interface CreatorOutput {
    /**
     * Returns the list of all outputs
     *
     * @return a List of all outputs
     */
    List<Output> getOutputs();

    /**
     * Returns the ids of the failed outputs
     *
     * @return a List of ids of failed outputs
     */
    List<String> getFailedIds();

    /**
     * Outputs whose isSuccess is true, the complement of getFailedIds.
     */
    List<Output> getSuccessFullOutputs();
}
