/*
 * Integration test of the Quartz setup loaded from schedule-test.xml. A run-once local job must
 * receive its parameters and its autowired field. A cluster job must be stored in the JDBC job
 * store and fired only by the cluster scheduler. Jobs expected to start paused must resume, pause
 * and delete by name in both schedulers, with and without a group.
 */
package com.pelronor.ta3.schedul;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.quartz.JobDataMap;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.Trigger.TriggerState;
import org.quartz.TriggerKey;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:schedule-test.xml")
public class ScheduleTest {

	/**
	 * Static latches and fields, because the scheduler rather than the test creates the job
	 * instances; they let the test wait up to 10 seconds and inspect what the job saw.
	 */
	static final CountDownLatch onceRan = new CountDownLatch(1);
	static final CountDownLatch clusterRan = new CountDownLatch(1);
	static volatile JobDataMap onceParams;
	static volatile ScheduleManager onceManager;

	public static class OnceJob extends LocalJob {
		@Autowired
		ScheduleManager manager;

		public void execute(JobDataMap parameters) {
			onceParams = parameters;
			// Recorded so the test can check that the job's autowired field is the same bean the
			// test received.
			onceManager = manager;
			onceRan.countDown();
		}
	}

	public static class CountJob extends ClusterJob {
		public void execute(JobDataMap parameters) {
			clusterRan.countDown();
		}
	}

	@Autowired
	ScheduleManager manager;
	@Resource(name = "localJobScheduler")
	Scheduler local;
	@Resource(name = "clusterJobScheduler")
	Scheduler cluster;
	@Autowired
	DataSource dataSource;

	@Test
	public void runOnceLocalJobGetsParamsAndAutowiredField() throws Exception {
		assertTrue(onceRan.await(10, TimeUnit.SECONDS));
		assertEquals("hello", onceParams.getString("msg"));
		assertSame(manager, onceManager);
	}

	@Test
	public void clusterJobIsStoredAndFiredByClusterScheduler() throws Exception {
		// Exactly one row for this scheduler name and job name shows the job went to the
		// database-backed store.
		assertEquals(Integer.valueOf(1), new JdbcTemplate(dataSource).queryForObject(
				"select count(*) from QRTZ_JOB_DETAILS where SCHED_NAME = ? and JOB_NAME = ?", Integer.class,
				"clusterJobScheduler", "clusterJob"));
		// The local scheduler must not also hold the cluster job.
		assertFalse(local.checkExists(JobKey.jobKey("clusterJob", "test")));
		assertTrue(clusterRan.await(10, TimeUnit.SECONDS));
	}

	@Test
	public void pausedBeanIsPausedAndPauseResumeDeleteByName() throws Exception {
		assertEquals(TriggerState.PAUSED, state(local, "pausedLocal"));
		// Resume is called on the instance and pause statically; the test expects both to act on
		// the same trigger.
		manager.resumeJob_local("pausedLocal");
		assertEquals(TriggerState.NORMAL, state(local, "pausedLocal"));
		ScheduleManager.pauseJob_local("pausedLocal");
		assertEquals(TriggerState.PAUSED, state(local, "pausedLocal"));
		manager.deleteJob_local("pausedLocal");
		assertFalse(local.checkExists(JobKey.jobKey("pausedLocal")));

		assertEquals(TriggerState.PAUSED, state(cluster, "pausedCluster"));
		manager.resumeJob("pausedCluster");
		assertEquals(TriggerState.NORMAL, state(cluster, "pausedCluster"));
		ScheduleManager.pauseJob("pausedCluster");
		assertEquals(TriggerState.PAUSED, state(cluster, "pausedCluster"));
		manager.deleteJob("pausedCluster");
		assertFalse(cluster.checkExists(JobKey.jobKey("pausedCluster")));

		manager.resumeJob_local("groupedLocal");
		// The grouped jobs are addressed through the manager by name alone, yet their triggers
		// live in group test.
		assertEquals(TriggerState.NORMAL, state(local, "groupedLocal", "test"));
		ScheduleManager.pauseJob_local("groupedLocal");
		assertEquals(TriggerState.PAUSED, state(local, "groupedLocal", "test"));
		manager.deleteJob_local("groupedLocal");
		assertFalse(local.checkExists(JobKey.jobKey("groupedLocal", "test")));
		manager.resumeJob("groupedCluster");
		assertEquals(TriggerState.NORMAL, state(cluster, "groupedCluster", "test"));
		ScheduleManager.pauseJob("groupedCluster");
		assertEquals(TriggerState.PAUSED, state(cluster, "groupedCluster", "test"));
		manager.deleteJob("groupedCluster");
		assertFalse(cluster.checkExists(JobKey.jobKey("groupedCluster", "test")));
	}

	private static TriggerState state(Scheduler scheduler, String name) throws Exception {
		// A null group makes Quartz use its default group.
		return state(scheduler, name, null);
	}

	private static TriggerState state(Scheduler scheduler, String name, String group) throws Exception {
		return scheduler.getTriggerState(TriggerKey.triggerKey(name, group));
	}
}
