// Stand-in for the NetworkBench marker interface on instrumented classes; it has no members.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
