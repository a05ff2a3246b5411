package com.pelronor.ta3.schedul;

import java.io.Serializable;

/**
 * 集群任务，由集群调度器派发
 */
public abstract class ClusterJob extends LocalJob implements Serializable {
	
}
