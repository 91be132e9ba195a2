/*
 * Shows a memory screen that displays a RAM percentage passed in the intent, collects information
 * on installed and running apps, asks the system to kill background processes, and lists
 * non-system packages. Everything runs in order inside onCreate on the main thread. It logs
 * third-party app labels, builds AppProcess entries for running processes through ProcessUtils,
 * sends the kill requests, and filters the remaining running processes into RunningProcessInfo
 * objects. It then reads available and total memory and fills the list and the counters. A row
 * click passes the chosen PackageInfo to the application object, while the back and accelerate
 * buttons get their own listener classes.
 */
package com.ixnolia.magicsecurity.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Debug;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnolia.magicsecurity.MyApplication;
import com.ixnolia.magicsecurity.R;

import app.security.ui.AppListAdapter;
import app.security.ui.ProcessManagerHolder;
import app.security.ui.RunningProcessInfo;

import app.security.ui.process.AppProcess;
import app.security.ui.process.ProcessDetail;
import app.security.ui.memory.AccelerateClickListener;
import app.security.ui.memory.BackClickListener;
import app.security.ui.memory.ProcessUtils;
import app.security.ui.ScanFlags;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MemoryCpu extends Activity implements AdapterView.OnItemClickListener {

    public TextView shortcutSpeedView;
    public Button accelerateButton;
    public PackageManager packageManager;
    public ListView appListView;
    public long freeMemory;
    public String ramPercentText;

    public List<AppProcess> processList = new ArrayList<AppProcess>();
    /**
     * Used when the intent has no "rampercentage" extra, so the view then shows "0%".
     */
    public Double defaultPercent = 0.0;
    public MemoryCpu(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_cpu);


        Double ramPercent = getIntent().getDoubleExtra("rampercentage", defaultPercent);



        TextView ramPercentView = (TextView) findViewById(R.id.tv_space);
        // The pattern "#" drops the fraction with half-even rounding: 63.7 shows as "64%" and 62.5
        // as "62%".
        DecimalFormat df = new DecimalFormat("#");
        ramPercentText = df.format(ramPercent);
        ramPercentView.setText(ramPercentText + "%" );


        Context context = this.getApplicationContext();
        PackageManager pm = context.getPackageManager();
        // Packages flagged stopped or system are skipped. For each remaining package a fresh full
        // list is fetched and searched for the same name to read its label; the last match wins,
        // and with no match the label stays null. The whole accumulated text is logged on every
        // iteration.
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        String processName = "";
        for (ApplicationInfo packageInfo : packages) {
            if ((packageInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0)
                continue;
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                continue;
            //we only want it to list third party applications
            String pkgname = packageInfo.packageName;
            String appname = null;

            List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);

            for (int i = 0; i < apps.size(); i++) {
                ApplicationInfo app = apps.get(i);
                if (app.packageName.equals(pkgname)) {
                    appname = pm.getApplicationLabel(app).toString();
                }
            }

            processName = processName + appname + "\n" + packageInfo.packageName + "\n" + "-----------------------" + "\n";
            Log.d("myapp", processName);
        }

        // An exception anywhere in this block ends the process scan but not onCreate.
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<AppProcess> processes = new ArrayList<AppProcess>();
            List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = am.getRunningAppProcesses();

            try {
                PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_ACTIVITIES);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The shared static cache is emptied and replaced with a new one before the
            // per-process lookups below.
            if (ProcessUtils.processCache != null) {
                ProcessUtils.processCache.clear();
            }
            ProcessUtils.processCache = ProcessUtils.buildProcessCache();

            for (ActivityManager.RunningAppProcessInfo info : appProcessInfoList) {

                AppProcess appProcess = new AppProcess(info.processName, info.pid, info.uid);
                ApplicationInfo applicationInfo = ProcessUtils.findApplicationInfo(context, info.processName);

                String label, iconPath, description ;
                if (applicationInfo != null){

                    applicationInfo.loadIcon(pm);
                    label = applicationInfo.loadLabel(pm).toString();
                }else {
                    // For a name such as "com.example.app:remote", the part before the colon is
                    // used to find the owning app. If that lookup returns null, loadIcon throws
                    // and the outer catch ends the loop.
                    if (info.processName.indexOf(":") != -1){
                        ApplicationInfo ai = ProcessUtils.findApplicationInfo(context, info.processName.split(":")[0]);
                        ai.loadIcon(pm);
                    }
                    label = info.processName;
                }

                // The detail's label overrides the one chosen above, and its memory value is
                // copied into the AppProcess.
                ProcessDetail detail = ProcessUtils.getProcessDetail( info.processName);
                appProcess.memory = detail.memory ;
                label = detail.label ;
                iconPath = detail.iconPath ;
                description = detail.summary ;



                processes.add(appProcess);
            }

        }catch (Exception e){
            e.printStackTrace();
        }



        shortcutSpeedView = (TextView) findViewById(R.id.tv_shortcut_speed);
        accelerateButton = (Button) findViewById(R.id.do_junk_clean);

        List<ApplicationInfo> installedApps = getPackageManager().getInstalledApplications(0);

        ImageView back =(ImageView)findViewById(R.id.someid);
        back.setOnClickListener(new BackClickListener(this));

        ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

        String packagename = null;
        // FLAG_SYSTEM has the bit value 1, so a masked result of 1 marks a system app. Each other
        // package, except the one named "mypackage", is passed to killBackgroundProcesses.
        for (ApplicationInfo info : installedApps) {
            packagename = info.packageName;
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 1)
                continue;
            if (packagename.equals("mypackage"))
                continue;
            mActivityManager.killBackgroundProcesses(info.packageName);
        }
        // Running processes are fetched again after the kill requests, so the list reflects what
        // survived.
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = ((ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();

        List<ActivityManager.RunningAppProcessInfo> filteredList = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        for (ActivityManager.RunningAppProcessInfo process : runningProcesses) {

            String name = process.processName;
            try {

                // The process name is looked up as a package name. Names that are not packages,
                // such as "pkg:service", throw NameNotFoundException and are dropped. System apps
                // are kept only when ScanFlags.includeSystemApps is set, and this app's own
                // package is always excluded.
                ApplicationInfo info = getApplicationContext().getPackageManager().getApplicationInfo(name, 0);

                if (ScanFlags.debugLog)
                    Log.d(ContentValues.TAG, "Scanner founded process: " + info.packageName);
                boolean systemApp = (info.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
                if (!ScanFlags.includeSystemApps && systemApp)
                    continue;
                if (info.packageName.equals(getApplicationContext().getPackageName()))
                    continue;

                filteredList.add(process);
            } catch (PackageManager.NameNotFoundException e) {
            }






        }

        {
            // A lazily created holder, shared through a static field; the first use builds it with
            // the application context.
            ProcessManagerHolder manager;
            if (ProcessManagerHolder.instance != null) {
                manager = ProcessManagerHolder.instance;
            } else {
                manager = new ProcessManagerHolder(context);
                ProcessManagerHolder.instance = manager;
            }
            List<RunningProcessInfo> infoList = new ArrayList<RunningProcessInfo>();

            for (ActivityManager.RunningAppProcessInfo info : filteredList) {

                RunningProcessInfo pinfo = new RunningProcessInfo(info);

                // getProcessMemoryInfo takes an array of pids and returns one entry per pid; a
                // one-element array is used here.
                int[] pids = new int[1];
                pids[0] = info.pid;
                Debug.MemoryInfo[] memoryInfoArray = manager.activityManager.getProcessMemoryInfo(pids);
                for (Debug.MemoryInfo pidMemoryInfo : memoryInfoArray) {
                    int totalPss = pidMemoryInfo.dalvikPss;
                    int totalPrivateClean = pidMemoryInfo.nativePss;
                    int totalSharedDirty = pidMemoryInfo.otherPss;
                }
                infoList.add(pinfo);




            }



            long memSize = 0;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
            long availableMemory = memoryInfo.availMem;
            // Converts bytes to MiB by dividing by 1,048,576; for example 1,610,612,736 becomes
            // 1536.
            availableMemory = availableMemory / (1024 * 1024);


            try {
                // The first line of /proc/meminfo reads "MemTotal: <n> kB", so field 1 after
                // splitting on whitespace is the size in kB; 3,809,392 kB gives 3,900,817,408
                // bytes. A NumberFormatException is not caught here.
                FileReader fileReader = new FileReader("/proc/meminfo");
                BufferedReader reader = new BufferedReader(fileReader, 8192);
                String line = reader.readLine();
                String[] fields = line.split("\\s+");

                memSize = Integer.parseInt(fields[1]) * 1024L;
                reader.close();


            }
            catch (IOException e) {
                // -1 makes the MiB total below come out as 0 through integer division.
                memSize = -1; //faild
            }

            // RAM Total
            long totalMemory = memSize / (1024 * 1024);

        }

        packageManager = getPackageManager();
        // GET_PERMISSIONS makes each PackageInfo carry its permission lists for the adapter.
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        /** 过滤出非系统应用*/
        List<PackageInfo> userPackages = new ArrayList<PackageInfo>();
        // Only packages without FLAG_SYSTEM end up in userPackages, which feeds both the list and
        // the counts shown below.
        for (PackageInfo packageInfo : installedPackages) {
            /** 只获取非系统应用列表*/
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                continue;
            userPackages.add(packageInfo);
        }


        appListView = (ListView) findViewById(R.id.applist);
        appListView.setAdapter(new AppListAdapter(this, userPackages, packageManager));
        appListView.setOnItemClickListener(this);


        // The number of non-system packages is used as the count in both the label and the button
        // text.
        int size = userPackages.size();
        shortcutSpeedView.setText(size + " app(s) running in background");

        accelerateButton.setText("Accelerate " + size + " app(s)");

        accelerateButton.setOnClickListener(new AccelerateClickListener(this));

    }

    public static void backPressed(MemoryCpu cpu) {
        cpu.superOnBackPressed();
    }

    /**
     * Does nothing with its argument.
     */
    public static void noAction(MemoryCpu cpu) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes AppListAdapter returns a PackageInfo for each position.
        PackageInfo item = (PackageInfo) parent.getItemAtPosition(position);
        // The cast needs the manifest's application class to be MyApplication, or it throws
        // ClassCastException.
        MyApplication app = (MyApplication) this.getApplicationContext();
        app.selectPackage(item);
    }

    /**
     * Private wrapper so the static backPressed can reach super.onBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
