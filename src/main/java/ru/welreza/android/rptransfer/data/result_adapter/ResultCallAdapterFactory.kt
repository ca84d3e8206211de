package ru.welreza.android.rptransfer.data.result_adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class ResultCallAdapterFactory<ResultType>(
    private val resultType: Class<*>,
    private val resultFactory: ResultFactory<ResultType>,
    private val defineTypeDelegate: (Type) -> Type = { getParameterUpperBound(0, it as ParameterizedType) },
    private val errorFactory: ServerErrorFactory = DefaultServerErrorFactory
) : CallAdapter.Factory() {

    // Returning null lets Retrofit try the next factory. With resultType Foo, Call<Foo<User>> gets
    // the async adapter and Foo<User> the blocking one, both with User as body type.
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val factoryRawType = getRawType(returnType)

        // handling return value type as `Call<ResultType>`
        if (factoryRawType == Call::class.java) {
            // ResultType must be parameterized with something, otherwise treated as generic
            val boundedType = getParameterUpperBound(0, returnType as ParameterizedType)

            // is wrapped type of ResultType is my class?
            if (getRawType(boundedType) != resultType) return null

            // that is, returnType as `Call<ResultWrapper<ResultType>>`
            // then we need return as ResultWrapper<ResultType>
            val returnParamType = defineTypeDelegate(boundedType)

            return ResultCallAdapter(returnParamType, resultFactory, errorFactory)
        } else if (factoryRawType == getRawType(resultType)) {
            // Only the raw class reaches the converter, e.g. Foo<List<User>> gives List.
            val paramClass: Class<*> = getRawType(defineTypeDelegate(returnType))

            return ResultAdapter<Any, ResultType>(paramClass, resultFactory, errorFactory)
        } else return null
    }
}
