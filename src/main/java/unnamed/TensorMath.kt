/*
 * Provides dense float tensor operations for a small text model: embedding lookup, 1D convolution,
 * pooling, activation, linear layers and reshaping. All of them work on MTensor's flat row-major
 * data. Every public method first asks CrashShieldHandler whether TensorMath is flagged as
 * crashing, and if so it returns null or does nothing. Any Throwable raised inside is reported to
 * CrashShieldHandler and becomes a null result or a no-op. Some methods change their argument in
 * place, while others allocate a new tensor; linear builds on matmul, and embed relies on
 * Utils.vectorize for token indices.
 */
package unnamed

import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Utils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import kotlin.math.exp
import kotlin.math.max

// facebook-core's Operator over its MTensor, CrashShieldHandler and Utils.vectorize, under the names this copy calls.
private typealias Tensor = MTensor
/**
 * Allocates a tensor of the given shape by passing the dims as an IntArray to MTensor's
 * constructor.
 */
private fun Tensor(vararg dims: Int): Tensor = MTensor(dims)
private fun MTensor.dim(i: Int): Int = getShape(i)
private fun MTensor.data(): FloatArray = data
private fun MTensor.rank(): Int = shapeSize
private fun MTensor.reshape(vararg dims: Int) = reshape(dims)

/**
 * Lets each operation skip work once TensorMath is flagged and report failures against
 * TensorMath's class.
 */
private object SafeExecutor {
    fun isCrashing(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)
    fun handleThrowable(th: Throwable, o: Any) = CrashShieldHandler.handleThrowable(th, o)
}

/**
 * Turns text into maxLen token indices; embed uses each index as a row number into the embedding
 * table.
 */
private object TextIndexer {
    fun tokenize(text: String, maxLen: Int): IntArray = Utils.vectorize(text, maxLen)
}

object TensorMath {

    /**
     * Multiplies a (rowsA by n) matrix by b (n by colsB). The inner size n comes only from b's row
     * count, so a's column count must match it. Example: a 2x3 times a 3x4 gives a 2x4 result, and
     * its element (1,2) sits at flat index 1*4+2 = 6.
     */
    fun matmul(a: Tensor, b: Tensor): Tensor? {
        if (SafeExecutor.isCrashing(TensorMath::class.java)) {
            return null
        }
        try {
            val rowsA = a.dim(0)
            val colsARowsB = b.dim(0)
            val colsB = b.dim(1)
            val result = Tensor(rowsA, colsB)
            val dataA = a.data()
            val dataB = b.data()
            val dataResult = result.data()
            for (i in 0 until rowsA) {
                for (j in 0 until colsB) {
                    val index = i * colsB + j
                    // Each cell starts at zero and then accumulates the dot product of row i of a
                    // with column j of b.
                    dataResult[index] = 0.0f
                    for (k in 0 until colsARowsB) {
                        dataResult[index] += dataA[i * colsARowsB + k] * dataB[k * colsB + j]
                    }
                }
            }
            return result
        } catch (th: Throwable) {
            SafeExecutor.handleThrowable(th, TensorMath::class.java)
            return null
        }
    }

    /**
     * Computes input times w, then adds bias b to every row. The output width is taken from b's
     * length, so it must equal w's column count. If matmul returns null because the crash flag is
     * set, the !! throws; that exception is caught below and the method returns null.
     */
    fun linear(input: Tensor, w: Tensor, b: Tensor): Tensor? {
        if (SafeExecutor.isCrashing(TensorMath::class.java)) {
            return null
        }
        try {
            val rows = input.dim(0)
            val outDim = b.dim(0)
            val y = matmul(input, w)!!
            val bData = b.data()
            val yData = y.data()
            for (i in 0 until rows) {
                for (j in 0 until outDim) {
                    yData[i * outDim + j] += bData[j]
                }
            }
            return y
        } catch (th: Throwable) {
            SafeExecutor.handleThrowable(th, TensorMath::class.java)
            return null
        }
    }

    /**
     * Produces a (batch, maxLen, dim) tensor in which slot j of text i is a copy of the embedding
     * row at that token's index. Example: with dim 4, token index 7 copies eData[28..31]. An index
     * past the table's last row makes arraycopy throw, so the whole call returns null.
     */
    fun embed(texts: Array<String>, maxLen: Int, embedding: Tensor): Tensor? {
        if (SafeExecutor.isCrashing(TensorMath::class.java)) {
            return null
        }
        try {
            val batch = texts.size
            val dim = embedding.dim(1)
            val tensor = Tensor(batch, maxLen, dim)
            val tData = tensor.data()
            val eData = embedding.data()
            for (i in 0 until batch) {
                val indices = TextIndexer.tokenize(texts[i], maxLen)
                for (j in 0 until maxLen) {
                    val srcOffset = indices[j] * dim
                    val dstOffset = i * maxLen * dim + j * dim
                    System.arraycopy(eData, srcOffset, tData, dstOffset, dim)
                }
            }
            return tensor
        } catch (th: Throwable) {
            SafeExecutor.handleThrowable(th, TensorMath::class.java)
            return null
        }
    }

    /**
     * Adds bias[k] along the last axis of a 3D tensor in place, at every batch and position; bias
     * needs at least dim entries.
     */
    fun addInPlace(y: Tensor, bias: Tensor) {
        if (SafeExecutor.isCrashing(TensorMath::class.java)) {
            return
        }
        try {
            val batch = y.dim(0)
            val maxLen = y.dim(1)
            val dim = y.dim(2)
            val yData = y.data()
            val biasData = bias.data()
            for (i in 0 until batch) {
                for (j in 0 until maxLen) {
                    for (k in 0 until dim) {
                        yData[i * maxLen * dim + j * dim + k] += biasData[k]
                    }
                }
            }
        } catch (th: Throwable) {
            SafeExecutor.handleThrowable(th, TensorMath::class.java)
        }
    }

    /**
     * Reverses the axis order, turning (batch, maxLen, kernel) into (kernel, maxLen, batch).
     * Example with shape (2,3,4): element (0,1,2) is read from 0*12+1*4+2 = 6 and written as
     * (2,1,0) to 2*6+1*2+0 = 14.
     */
    fun permute3d(input: Tensor): Tensor? {
        if (SafeExecutor.isCrashing(TensorMath::class.java)) {
            return null
        }
        try {
            val batch = input.dim(0)
            val maxLen = input.dim(1)
            val kernel = input.dim(2)
            val output = Tensor(kernel, maxLen, batch)
            val iData = input.data()
            val oData = output.data()
            for (i in 0 until batch) {
                for (j in 0 until maxLen) {
                    for (k in 0 until kernel) {
                        val srcIndex = i * maxLen * kernel + j * kernel + k
                        val dstIndex = k * maxLen * batch + j * batch + i
                        oData[dstIndex] = iData[srcIndex]
                    }
                }
            }
            return output
        } catch (th: Throwable) {
            SafeExecutor.handleThrowable(th, TensorMath::class.java)
            return null
        }
    }

    /**
     * Performs a 1D convolution along the sequence axis with stride 1 and no padding. The weight
     * is laid out as (kernel, dim, filters), and its middle axis must equal the input's dim.
     * Example: maxLen 10 and kernel 3 give 8 output positions, and position o sums input rows o to
     * o+2 over all dim channels for each filter.
     */
    fun convolve(input: Tensor, weight: Tensor): Tensor? {
        if (SafeExecutor.isCrashing(TensorMath::class.java)) {
            return null
        }
        try {
            val batch = input.dim(0)
            val maxLen = input.dim(1)
            val dim = input.dim(2)
            val kernel = weight.dim(0)
            val outDim = maxLen - kernel + 1
            val filters = weight.dim(2)
            val output = Tensor(batch, outDim, filters)
            val iData = input.data()
            val oData = output.data()
            val wData = weight.data()
            for (n in 0 until batch) {
                for (f in 0 until filters) {
                    for (o in 0 until outDim) {
                        var sum = 0.0f
                        for (k in 0 until kernel) {
                            for (d in 0 until dim) {
                                val iIndex = n * maxLen * dim + (o + k) * dim + d
                                val wIndex = k * dim * filters + d * filters + f
                                sum += iData[iIndex] * wData[wIndex]
                            }
                        }
                        oData[n * outDim * filters + o * filters + f] = sum
                    }
                }
            }
            return output
        } catch (th: Throwable) {
            SafeExecutor.handleThrowable(th, TensorMath::class.java)
            return null
        }
    }

    /**
     * Sets every negative element to zero across the whole flat array, whatever the tensor's
     * shape.
     */
    fun reluInPlace(t: Tensor) {
        if (SafeExecutor.isCrashing(TensorMath::class.java)) {
            return
        }
        try {
            val data = t.data()
            for (i in data.indices) {
                if (data[i] < 0.0f) {
                    data[i] = 0.0f
                }
            }
        } catch (th: Throwable) {
            SafeExecutor.handleThrowable(th, TensorMath::class.java)
        }
    }

    /**
     * Takes a sliding maximum with window poolSize and stride 1 along axis 1, separately for each
     * channel. The output length is maxLen - poolSize + 1, so 8 and 3 give 6. Each window starts
     * at position k and steps by channels through the flat data.
     */
    fun maxPool1d(input: Tensor, poolSize: Int): Tensor? {
        if (SafeExecutor.isCrashing(TensorMath::class.java)) {
            return null
        }
        try {
            val batch = input.dim(0)
            val maxLen = input.dim(1)
            val channels = input.dim(2)
            val outLen = maxLen - poolSize + 1
            val output = Tensor(batch, outLen, channels)
            val iData = input.data()
            val oData = output.data()
            for (i in 0 until batch) {
                for (j in 0 until channels) {
                    for (k in 0 until outLen) {
                        val maxVal = Float.MIN_VALUE
                        val dstOffset = i * outLen * channels + k * channels + j
                        val srcOffset = i * maxLen * channels + k * channels + j
                        oData[dstOffset] = maxVal
                        for (p in 0 until poolSize) {
                            oData[dstOffset] = max(oData[dstOffset], iData[srcOffset + (p * channels)])
                        }
                    }
                }
            }
            return output
        } catch (th: Throwable) {
            SafeExecutor.handleThrowable(th, TensorMath::class.java)
            return null
        }
    }

    /**
     * Replaces each row of a 2D tensor in place with its exponentials divided by their row sum.
     * Subtracting the row maximum before exp keeps the exponent small and leaves the ratios
     * unchanged. Example: the row [1, 2] gives exps of about [0.368, 1], a sum of 1.368, and a
     * result of about [0.269, 0.731].
     */
    fun softmaxRows(t: Tensor) {
        if (SafeExecutor.isCrashing(TensorMath::class.java)) {
            return
        }
        try {
            val rows = t.dim(0)
            val cols = t.dim(1)
            val data = t.data()
            for (i in 0 until rows) {
                val start = i * cols
                val end = start + cols
                var maxVal = Float.MIN_VALUE
                for (j in start until end) {
                    if (data[j] > maxVal) {
                        maxVal = data[j]
                    }
                }
                var sum = 0.0f
                for (j in start until end) {
                    data[j] = exp((data[j] - maxVal).toDouble()).toFloat()
                    sum += data[j]
                }
                for (j in start until end) {
                    data[j] /= sum
                }
            }
        } catch (th: Throwable) {
            SafeExecutor.handleThrowable(th, TensorMath::class.java)
        }
    }

    /**
     * Writes a new tensor with the two axes swapped: element (i,j) moves from flat index i*cols+j
     * to j*rows+i.
     */
    fun transpose(a: Tensor): Tensor? {
        if (SafeExecutor.isCrashing(TensorMath::class.java)) {
            return null
        }
        try {
            val rows = a.dim(0)
            val cols = a.dim(1)
            val result = Tensor(cols, rows)
            val inData = a.data()
            val outData = result.data()
            for (i in 0 until rows) {
                for (j in 0 until cols) {
                    outData[j * rows + i] = inData[i * cols + j]
                }
            }
            return result
        } catch (th: Throwable) {
            SafeExecutor.handleThrowable(th, TensorMath::class.java)
            return null
        }
    }

    /**
     * Joins 2D tensors side by side along columns. The row count comes from the first tensor, so
     * all of them must share it, and an empty array throws and returns null. Example: joining a
     * 2x3 and a 2x1 gives a 2x4 result; for row 1, the first tensor fills offsets 4 to 6 and the
     * second fills offset 7.
     */
    fun concat(tensors: Array<Tensor>): Tensor? {
        if (SafeExecutor.isCrashing(TensorMath::class.java)) {
            return null
        }
        try {
            val rows = tensors[0].dim(0)
            var totalCols = 0
            for (i in tensors.indices) {
                totalCols += tensors[i].dim(1)
            }
            val result = Tensor(rows, totalCols)
            val outData = result.data()
            for (i in 0 until rows) {
                var offset = i * totalCols
                for (tensor in tensors) {
                    val inData = tensor.data()
                    val cols = tensor.dim(1)
                    System.arraycopy(inData, i * cols, outData, offset, cols)
                    offset += cols
                }
            }
            return result
        } catch (th: Throwable) {
            SafeExecutor.handleThrowable(th, TensorMath::class.java)
            return null
        }
    }

    /**
     * Collapses axes start through rank-1 into one axis in place through reshape, leaving the
     * earlier axes as they are. Example: shape (2,3,4) with start 1 becomes (2,12), and start 0
     * gives a single axis of 24. When start is at or beyond the rank, the tensor is left
     * unchanged.
     */
    fun flattenFrom(t: Tensor, start: Int) {
        if (SafeExecutor.isCrashing(TensorMath::class.java)) {
            return
        }
        try {
            val rank = t.rank()
            if (start >= rank) {
                return
            }
            var down = 1
            for (i in start until rank) {
                down *= t.dim(i)
            }
            val newDims = IntArray(start + 1)
            for (i in 0 until start) {
                newDims[i] = t.dim(i)
            }
            newDims[start] = down
            t.reshape(*newDims)
        } catch (th: Throwable) {
            SafeExecutor.handleThrowable(th, TensorMath::class.java)
        }
    }
}
