/*
 * Keeps a per-scene weight for unlock (screen) pushes and timing pushes, and uses those weights to
 * choose which scene to show next. loadConfig parses the configured JSON, or the default JSON when
 * that is empty, and then applyWeightConfigs seeds stored weights from the config and drops stored
 * scenes the config no longer lists. Click feedback enters through updateSceneWeight or
 * adjustWeightOnPush, which scale the stored weight with computeWeight and save it back.
 * pickTimingScene and pickUnlockScene report one of the highest-weighted configured scenes through
 * a listener. The mutable pushWeightConfig field is shared by every path, and getOrCreateConfig
 * makes sure it is set before use.
 */
package unnamed

import app.beans.push_infos.PushInfo2
import app.util.push_weight.bean.PushWeightConfig
import org.json.JSONObject

object PushWeightManager {
    /**
     * Returns the object itself, so callers can use an instance-style accessor.
     */
    val instance: PushWeightManager get() = this


    // 配置数据
    private fun appLog(build: (StringBuilder) -> Unit) = AppHolder.log("PushWeight", build)

    /** The heart and blood-pressure scenes take part only with the extra (health) pushes on. */
    private fun isBleDeviceEnable(): Boolean = FeatureFlags.isExtraPushEnabled()

    /**
     * Shared and publicly writable; null until loadConfig parses a config or getOrCreateConfig
     * falls back to an empty PushWeightConfig.
     */
    @JvmField
    var pushWeightConfig: PushWeightConfig? = null

    /**
     * Removes a stored unlock weight for each key of the given snapshot that is missing from
     * abSceneFlagList; a null or empty snapshot removes nothing.
     */
    fun removeUnlistedUnlockScenes(currentWeights: Map<String, Float>?, abSceneFlagList: List<String>) {
        if (currentWeights.isNullOrEmpty()) return
        currentWeights.keys.forEach { scene ->
            if (scene !in abSceneFlagList) WeightRepository.removeUnlockWeight(scene)
        }
    }

    fun saveUnlockWeight(sceneFlag: String, weight: Float) {
        WeightRepository.saveUnlockWeight(sceneFlag, weight)
    }

    /**
     * Same pruning as removeUnlistedUnlockScenes, applied to the timing weight store.
     */
    fun removeUnlistedTimingScenes(currentWeights: Map<String, Float>?, abSceneFlagList: List<String>) {
        if (currentWeights.isNullOrEmpty()) return
        currentWeights.keys.forEach { scene ->
            if (scene !in abSceneFlagList) WeightRepository.removeTimingWeight(scene)
        }
    }

    fun saveTimingWeight(sceneFlag: String, weight: Float) {
        WeightRepository.saveTimingWeight(sceneFlag, weight)
    }


    /**
     * Appends one log entry for an unlock weight change caused by a push click or dismissal; the
     * header has no trailing newline, so it runs straight into the first field.
     */
    fun appendUnlockPushWeightLog(pushScene: String, sceneValue: String, clicked: Boolean, weight: Float, lines: StringBuilder) {
        lines
            .append("[更新解锁推送权重]")
            .append("场景: $pushScene\n")
            .append("场景标识: $sceneValue\n")
            .append("是否点击了推送：$clicked\n")
            .append("最终计算出来的权重：$weight")
    }

    fun appendTimingPushWeightLog(pushScene: String, sceneValue: String, clicked: Boolean, weight: Float, lines: StringBuilder) {
        lines
            .append("[更新定时推送权重]")
            .append("场景: $pushScene\n")
            .append("场景标识: $sceneValue\n")
            .append("是否点击了推送：$clicked\n")
            .append("最终计算出来的权重：$weight")
    }

    fun appendUnlockSceneWeightLog(sceneName: String, sceneValue: String, isTapped: Boolean, finalWeight: Float, lines: StringBuilder) {
        lines
            .append("[更新解锁推送权重]")
            .append("场景: $sceneName\n")
            .append("场景标识: $sceneValue\n")
            .append("是否点击了推送：$isTapped\n")
            .append("最终计算出来的权重：$finalWeight")
    }

    fun appendTimingSceneWeightLog(sceneName: String, sceneValue: String, isTapped: Boolean, finalWeight: Float, lines: StringBuilder) {
        lines
            .append("[更新定时推送权重]")
            .append("场景: $sceneName\n")
            .append("场景标识: $sceneValue\n")
            .append("是否点击了推送：$isTapped\n")
            .append("最终计算出来的权重：$finalWeight")
    }

    /**
     * Writes out the capped-increase formula with its actual operands, e.g. Min[1.0,0.9*1.2]=1.0.
     */
    fun appendIncreaseWeightLog(maxWeight: Float, previousWeight: Float, config: Float, finalWeight: Float, lines: StringBuilder) {
        lines.append("[权重计算]")
            .append("增加权重：Min(Wt[max],Wt[初始配置值]*D[增加权重系数])=Min[$maxWeight,$previousWeight*$config]=$finalWeight")
    }

    /**
     * Writes out the floored-decrease formula with its actual operands, e.g. Max[0.1,0.5*0.8]=0.4.
     */
    fun appendDecreaseWeightLog(minWeight: Float, previousWeight: Float, config: Float, finalWeight: Float, lines: StringBuilder) {
        lines.append("[权重计算]")
            .append("减少权重：Max(Wt[min],Wt[初始配置值]*D[降低权重系数])=Max[$minWeight,$previousWeight*$config]=$finalWeight")
    }

    fun appendNoWeightSetLog(title: String, lines: StringBuilder) {
        lines
            .append("[$title]")
            .append("[获取将要展示的场景]")
            .append("AB下发的权重集合不存在，走默认随机的逻辑，没有将要展示的场景")
    }

    fun appendFallbackSceneLog(title: String, pair: Pair<String, String>, lines: StringBuilder) {
        lines
            .append("[$title]")
            .append("[获取将要展示的场景]")
            .append("AB下发的权重集合不存在，走默认随机的逻辑\n")
            .append("将要展示的场景标识：${pair.second}\n")
            .append("将要展示的场景名称：${pair.first}\n")
    }

    /**
     * Does nothing while no config is loaded; otherwise it runs the unlock store first and then
     * the timing store, each with its own min/max range.
     */
    fun applyWeightConfigs() {
        val currentConfig = pushWeightConfig ?: return

        // 1.应用解锁权重配置
        val pushUnlockCfg = currentConfig.pushUnlockCfg
        // This snapshot is taken before any saves, and the later pruning reads its keys rather
        // than the updated store.
        val unlockWeight = WeightRepository.getUnlockWeights()
        applyWeightRange(
            cfgList = pushUnlockCfg.cfg,
            latestAppList = unlockWeight,
            minWeight = pushUnlockCfg.minWeight, maxWeight = pushUnlockCfg.maxWeight,
            onWeightListChecked = { abSceneFlagList: List<String> ->
                removeUnlistedUnlockScenes(unlockWeight, abSceneFlagList)
            },
            onAppWeightChecked = { sceneFlag: String, appWeight: Float ->
                saveUnlockWeight(sceneFlag, appWeight)
            })
        // 2.应用定时权重配置
        val pushTimingCfg = currentConfig.pushTimingCfg
        val timingWeight = WeightRepository.getTimingWeights()
        applyWeightRange(
            cfgList = pushTimingCfg.cfg,
            latestAppList = timingWeight,
            minWeight = pushTimingCfg.minWeight, maxWeight = pushTimingCfg.maxWeight,
            onWeightListChecked = { abSceneFlagList: List<String> ->
                removeUnlistedTimingScenes(timingWeight, abSceneFlagList)
            },
            onAppWeightChecked = { sceneFlag: String, appWeight: Float ->
                saveTimingWeight(sceneFlag, appWeight)
            }
        )
    }

    // 权重配置加载
    fun loadConfig() {
        // Falls back to the default JSON when the configured body is an empty string.
        val configBody = ConfigHolder.getConfig().getPushWeightJson()
        val defaultConfig = ConfigHolder.getConfig().getDefaultPushWeightJson()

        val finalConfig = if (configBody.isEmpty()) defaultConfig else configBody

        // If parsing throws, the field keeps whatever value it held before; it is not cleared.
        try {
            pushWeightConfig = JsonUtil2.fromJson(finalConfig, PushWeightConfig::class.java)
        } catch (e: Exception) {
            try {
                // Second attempt: the default JSON goes through org.json, and the re-serialised
                // text is parsed. Any failure here is swallowed, which can leave the config null.
                val jsonObject = JSONObject(defaultConfig)
                val cleanJson = jsonObject.toString()
                pushWeightConfig = JsonUtil2.fromJson(cleanJson, PushWeightConfig::class.java)
            } catch (e: Exception) {
            }
        } finally {
            // Runs on both success and failure, and returns early inside when pushWeightConfig is
            // still null.
            applyWeightConfigs()
        }
    }

    // 权重核心逻辑
    /**
     * 场景权重更新入口
     * @param pushScene 场景名称
     * @param isFamilyScene 是否为家庭场景
     * @param isScreenOn 是否亮屏
     * @param isAdvertisement 是否广告场景
     * @param isPush 是否定时推送场景
     * @param isClicked 是否点击通知（true=点击加权，false=忽略减权）
     */
    fun updateSceneWeight(
        pushScene: String,
        isFamilyScene: Boolean,
        isScreenOn: Boolean,
        isAdvertisement: Boolean,
        isPush: Boolean,
        isClicked: Boolean
    ) {
        // 1. 转换场景标识
        val sceneValue = SceneRegistry.getSceneValue(pushScene)
        // This may trigger loadConfig and, when the feature flag is on, add the health scenes to
        // the timing config.
        val config = getOrCreateConfig()

        // 2. 按场景类型更新
        when {
            // 锁屏场景（优先级最高）
            isFamilyScene || isScreenOn || isAdvertisement -> {
                // Family, screen-on or ad scenes are checked first and go to the unlock store,
                // even if isPush is also true; when none of the four flags holds, nothing is
                // updated.
                updateUnlockSceneWeight(pushScene, sceneValue, isClicked, config)
            }
            // 定时推送场景
            isPush -> {
                updateTimingSceneWeight(pushScene, sceneValue, isClicked, config)
            }
        }

    }

    /**
     * 推送点击反馈更新权重
     */
    fun adjustWeightOnPush(
        appInfo: PushInfo2?,
        isClicked: Boolean
    ) {
        if (appInfo == null) return
        // A PushInfo2 without pushCommonInfo throws here, while a null appInfo is simply ignored.
        val pushCommonInfo = appInfo.pushCommonInfo!!

        // Only activity pushes adjust weights; other pushes leave both stores unchanged.
        if (pushCommonInfo.isActivityPush) {
            val config = getOrCreateConfig()
            val pushScene = pushCommonInfo.pushScene
            val sceneValue =
                SceneRegistry.getSceneValue(pushScene)
            when {

                // Unlock or screen-on takes priority over isTiming, and the returns below exit the
                // whole method, not just the branch.
                pushCommonInfo.isUnlock || pushCommonInfo.isScreenOn -> {
                    val unlockCfg = config.pushUnlockCfg
                    // Weights are adjusted only when way equals 1.
                    if (unlockCfg.way != 1) return

                    val currentWeight = WeightRepository.getUnlockWeight(sceneValue)
                    val newWeight = computeWeight(
                        isClicked, currentWeight, unlockCfg.maxWeight, unlockCfg.minWeight,
                        if (isClicked)
                            unlockCfg.addWeight
                        else
                            unlockCfg.lowerWeight
                    )

                    appLog { builder: StringBuilder ->
                        appendUnlockPushWeightLog(
                            pushScene, sceneValue, isClicked, newWeight, builder
                        )
                    }
                    WeightRepository.saveUnlockWeight(sceneValue, newWeight)
                }
                pushCommonInfo.isTiming -> {
                    val timingCfg = config.pushTimingCfg
                    if (timingCfg.way != 1) return

                    val currentWeight = WeightRepository.getTimingWeight(sceneValue)
                    val newWeight = computeWeight(
                        isClicked, currentWeight,
                        timingCfg.maxWeight, timingCfg.minWeight,
                        if (isClicked)
                            timingCfg.addWeight
                        else timingCfg.lowerWeight
                    )

                    appLog { builder: StringBuilder ->
                        appendTimingPushWeightLog(
                            pushScene, sceneValue, isClicked, newWeight, builder
                        )
                    }
                    WeightRepository.saveTimingWeight(sceneValue, newWeight)
                }
            }
        }
    }

    /**
     * Always returns a non-null config: it loads on first use and otherwise falls back to a
     * default-constructed PushWeightConfig.
     */
    fun getOrCreateConfig(): PushWeightConfig {
        if (pushWeightConfig == null) {
            loadConfig()
        }
        if (pushWeightConfig == null) {
            pushWeightConfig = PushWeightConfig()
        }
        // 蓝牙设备可用时，追加定时推送场景的权重配置
        if (isBleDeviceEnable()) {
            // Each call rebuilds the three extra timing scenes with fixed config weights of 0.9,
            // 0.7 and 0.5.
            val bleSceneWeights = listOf(
                PushWeightConfig.WeightInfo(SceneRegistry.getSceneValue("p_heart_abnormal"), 0.9f),
                PushWeightConfig.WeightInfo(SceneRegistry.getSceneValue("p_blood_note"), 0.7f),
                PushWeightConfig.WeightInfo(SceneRegistry.getSceneValue("p_heart_analyze"), 0.5f)
            )
            // The shared config is mutated in place, and only scenes not already present are
            // added, so repeated calls do not create duplicates. These scenes are added after
            // applyWeightConfigs has run, so no stored weight is seeded for them, and picking uses
            // their config weight until feedback saves one.
            pushWeightConfig?.pushTimingCfg?.cfg?.let { cfg ->
                cfg.addAll(bleSceneWeights.filter { ble -> cfg.none { it.scene == ble.scene } })
            }
        }
        return pushWeightConfig!!
    }

    /**
     * 解锁场景权重计算逻辑
     */
    private fun updateUnlockSceneWeight(
        pushScene: String, sceneValue: String,
        isClicked: Boolean, config: PushWeightConfig
    ) {
        val unlockCfg = config.pushUnlockCfg
        // Same way == 1 gate as in adjustWeightOnPush.
        if (unlockCfg.way != 1) return

        val currentWeight = WeightRepository.getUnlockWeight(sceneValue)
        val newWeight = computeWeight(
            isClicked, currentWeight,
            unlockCfg.maxWeight, unlockCfg.minWeight,
            if (isClicked) unlockCfg.addWeight else unlockCfg.lowerWeight
        )

        appLog { builder: StringBuilder ->
            appendUnlockSceneWeightLog(
                pushScene, sceneValue, isClicked, newWeight, builder
            )
        }
        WeightRepository.saveUnlockWeight(sceneValue, newWeight)
    }

    /**
     * 定时场景权重计算逻辑
     */
    private fun updateTimingSceneWeight(
        pushScene: String, sceneValue: String,
        isClicked: Boolean, config: PushWeightConfig
    ) {
        // Timing counterpart of updateUnlockSceneWeight, using the timing range, factors and
        // store.
        val timingCfg = config.pushTimingCfg
        if (timingCfg.way != 1) return

        val currentWeight = WeightRepository.getTimingWeight(sceneValue)
        val newWeight = computeWeight(
            isClicked, currentWeight,
            timingCfg.maxWeight, timingCfg.minWeight,
            if (isClicked) timingCfg.addWeight else timingCfg.lowerWeight
        )

        appLog { builder: StringBuilder ->
            appendTimingSceneWeightLog(
                pushScene, sceneValue, isClicked, newWeight, builder
            )
        }
        WeightRepository.saveTimingWeight(sceneValue, newWeight)
    }


    /**
     * The caller chooses the factor: addWeight for a click, lowerWeight for a dismissal. A click
     * caps the result at max and a dismissal floors it at min. Example: a click with base 0.5,
     * factor 1.2 and max 1.0 gives about 0.6, while base 0.9 gives 1.08, which is capped to 1.0.
     */
    fun computeWeight(
        isTapped: Boolean, base: Float,
        max: Float, min: Float, factor: Float
    ): Float {
        var result = base
        if (isTapped) {
            // The product goes through roundToFourDecimals before the cap is applied.
            result = minOf(max, (base * factor).roundToFourDecimals())
            appLog { builder: StringBuilder ->
                appendIncreaseWeightLog(max, base, factor, result, builder)
            }
        } else {
            // Example: base 0.5, factor 0.8 and min 0.1 give 0.4, while base 0.1 gives 0.08, which
            // is floored to 0.1.
            result = maxOf(min, (base * factor).roundToFourDecimals())
            appLog { builder: StringBuilder ->
                appendDecreaseWeightLog(min, base, factor, result, builder)
            }
        }

        return result
    }


    /**
     * Seeds the store through onAppWeightChecked, then passes the full list of configured scenes
     * to onWeightListChecked once, so stale scenes are pruned only after seeding.
     */
    fun applyWeightRange(
        cfgList: List<PushWeightConfig.WeightInfo>,
        latestAppList: Map<String, Float>?,
        minWeight: Float,
        maxWeight: Float,
        onWeightListChecked: (List<String>) -> Unit,
        onAppWeightChecked: (String, Float) -> Unit
    ) {

        val cfgAppList = mutableListOf<String>()
        cfgList.forEach { cfgInfo ->
            val cfgApp = cfgInfo.scene
            val weight = cfgInfo.weight
            cfgAppList.add(cfgApp)
            // 已记录且在权重区间内的场景保留原有权重
            val recordedWeight = latestAppList != null && latestAppList.containsKey(cfgApp) &&
                    latestAppList[cfgApp]!! in minWeight..maxWeight
            // A stored weight is overwritten with the config weight when it is absent or lies
            // outside the inclusive range. Example: with range 0.1..1.0, a stored 0.4 is kept but
            // a stored 1.5 is reset to the config value.
            if (!recordedWeight) {
                onAppWeightChecked(cfgApp, weight)
            }
        }
        onWeightListChecked(cfgAppList)
    }


    //定时推送
    fun pickTimingScene(listener: (scene: String, sceneName: String, status: Boolean) -> Unit) {
        val config = getOrCreateConfig()
        // Passes type code 1 with the timing store and the timing config list.
        pickWeightedScene("定时推送", 1, config, WeightRepository.getTimingWeights(), config.pushTimingCfg.cfg, listener)
    }

    //锁屏推送
    fun pickUnlockScene(listener: (scene: String, sceneName: String, status: Boolean) -> Unit) {
        val config = getOrCreateConfig()
        // Passes type code 3 with the unlock store and the unlock config list.
        pickWeightedScene("锁屏推送", 3, config, WeightRepository.getUnlockWeights(), config.pushUnlockCfg.cfg, listener)
    }


    /**
     * 锁屏/定时场景获取逻辑（通过类型标识区分）
     */
    private fun pickWeightedScene(
        title: String, type: Int, config: PushWeightConfig,
        weights: Map<String, Float>?, cfgWeights: List<PushWeightConfig.WeightInfo>,
        listener: (scene: String, sceneName: String, status: Boolean) -> Unit
    ) {
        // With no configured scenes, a random registry scene is reported, using the pair's second
        // element as the scene and its first as the name. If the registry has none, the listener
        // receives empty strings and false.
        if (cfgWeights.isEmpty()) {
            val pair = SceneRegistry.getRandomSceneKey()
            if (pair == null) {
                appLog { builder: StringBuilder -> appendNoWeightSetLog(title, builder) }
                listener("", "", false)
            } else {
                appLog { builder: StringBuilder -> appendFallbackSceneLog(title, pair, builder) }
                listener(pair.second, pair.first, true)
            }
            return
        }
        // When the fallback check returns true, the weighted pick is skipped entirely.
        if (FallbackChecker.checkFallback(type, config, listener)) return

        // 3. 计算最高权重场景
        var maxWeight = 0f
        // Collects every scene tied at the highest weight seen so far.
        val topWeightScenes = mutableListOf<String>()
        cfgWeights.forEach { weightInfo ->
            var currentWeight = weightInfo.weight
            // A stored weight overrides the config weight only when the store is non-empty and
            // holds the scene. Example: config A 0.9, B 0.7 and C 0.5 with stored A 0.6 gives B at
            // 0.7 as the sole top scene.
            val currentScene = weightInfo.scene
            // 从缓存中获取权重
            if (weights != null && weights.isNotEmpty()) currentWeight = weights[currentScene] ?: currentWeight
            when {
                // Because maxWeight starts at 0, a scene with a weight of 0 joins the ties and a
                // negative weight is never chosen.
                maxWeight < currentWeight -> {
                    topWeightScenes.clear()
                    topWeightScenes.add(currentScene)
                    maxWeight = currentWeight
                }
                maxWeight == currentWeight -> topWeightScenes.add(currentScene)
            }
        }

        // 4. 随机选择场景并回调
        if (topWeightScenes.isNotEmpty()) {
            // Ties are broken uniformly at random, and the name is looked up from the chosen scene
            // value.
            val randomScene = topWeightScenes.random()
            val sceneName = SceneRegistry.findSceneByValue(randomScene)
            appLog { builder: StringBuilder -> appendRandomSceneLog(title, topWeightScenes, randomScene, sceneName, builder) }
            listener(randomScene, sceneName, true)
        } else {
            // This branch is reached only when every effective weight is negative.
            appLog { builder: StringBuilder -> appendNoDisplayableSceneLog(title, builder) }
            listener("", "", false)
        }
    }

    /**
     * Logs the tied candidates together with the one that was chosen.
     */
    fun appendRandomSceneLog(title: String, scenes: List<String>, scene: String, name: String, lines: StringBuilder) {
        lines.append("[$title]")
            .append("[获取将要展示的场景]")
            .append("随机的场景集合：$scenes\n")
            .append("将要展示的场景标识：$scene\n")
            .append("将要展示的场景名称：$name\n")
    }

    /**
     * Logs the case where no configured scene can be shown.
     */
    fun appendNoDisplayableSceneLog(title: String, lines: StringBuilder) {
        lines.append("[$title]")
            .append("[获取将要展示的场景]")
            .append("可展示的场景为空，无法展示")
    }
}
