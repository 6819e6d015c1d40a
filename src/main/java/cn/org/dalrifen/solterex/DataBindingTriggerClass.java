package cn.org.dalrifen.solterex;

import androidx.databinding.BindingBuildInfo;

/**
 * 用于触发dataBinding编译
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
